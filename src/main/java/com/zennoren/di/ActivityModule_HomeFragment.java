/*
 * Registers HomeFragment in the map of fragment injector factories, backed by a fragment-scoped
 * subcomponent declared in this module.
 */
package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_HomeFragment.HomeFragmentSubcomponent.class)
public abstract class ActivityModule_HomeFragment {

  private ActivityModule_HomeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(HomeFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent has no modules of its own, so it draws every dependency of HomeFragment from
   * its parent component.
   */
  @FragmentScope
  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
