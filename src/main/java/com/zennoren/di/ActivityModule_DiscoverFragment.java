/*
 * Maps DiscoverFragment to the factory of a fragment-scoped subcomponent declared in this module,
 * which makes that fragment injectable through the fragment injector map.
 */
package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_DiscoverFragment.DiscoverFragmentSubcomponent.class)
public abstract class ActivityModule_DiscoverFragment {

  private ActivityModule_DiscoverFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(DiscoverFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscoverFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent only member-injects DiscoverFragment; it has no modules of its own, so it
   * gets every dependency from its parent.
   */
  @FragmentScope
  @Subcomponent
  public interface DiscoverFragmentSubcomponent extends AndroidInjector<DiscoverFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoverFragment> {}
  }
}
