/*
 * Exposes an injector for com.zennoren.ui.customhomepage.CustomiseHomePageFragment by mapping that
 * class to the factory of a fragment-scoped subcomponent declared here.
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
    subcomponents = ActivityModule_CustomiseHomePageFragment.CustomiseHomePageFragmentSubcomponent.class
)
public abstract class ActivityModule_CustomiseHomePageFragment {

  private ActivityModule_CustomiseHomePageFragment() {}

  /**
   * The fully qualified key must name the same class as the subcomponent's type argument, because
   * the map value found under this key injects an instance of that class.
   */
  @Binds
  @IntoMap
  @FragmentKey(
      com.zennoren.ui.customhomepage.CustomiseHomePageFragment.class
  )
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomiseHomePageFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CustomiseHomePageFragmentSubcomponent
      extends AndroidInjector<com.zennoren.ui.customhomepage.CustomiseHomePageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.zennoren.ui.customhomepage.CustomiseHomePageFragment> {}
  }
}
