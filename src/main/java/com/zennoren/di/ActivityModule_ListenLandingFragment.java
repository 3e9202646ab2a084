/*
 * Adds ListenLandingFragment to the fragment injector map, with a fragment-scoped subcomponent
 * declared here as the source of its injector.
 */
package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModule_ListenLandingFragment.ListenLandingFragmentSubcomponent.class
)
public abstract class ActivityModule_ListenLandingFragment {

  /**
   * No instances are made; Dagger reads this module only for its binding and its listed
   * subcomponent.
   */
  private ActivityModule_ListenLandingFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ListenLandingFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListenLandingFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ListenLandingFragmentSubcomponent
      extends AndroidInjector<ListenLandingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListenLandingFragment> {}
  }
}
