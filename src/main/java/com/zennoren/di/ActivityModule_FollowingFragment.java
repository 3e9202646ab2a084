/*
 * Adds FollowingFragment to the fragment-class map of injector factories, using a fragment-scoped
 * subcomponent that this module declares.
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
    subcomponents = ActivityModule_FollowingFragment.FollowingFragmentSubcomponent.class
)
public abstract class ActivityModule_FollowingFragment {

  private ActivityModule_FollowingFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FollowingFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FollowingFragmentSubcomponent.Factory builder);

  /**
   * Declared with no modules, so every binding it uses comes from the enclosing component;
   * FragmentScope bindings are held once per instance of this subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface FollowingFragmentSubcomponent extends AndroidInjector<FollowingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FollowingFragment> {}
  }
}
