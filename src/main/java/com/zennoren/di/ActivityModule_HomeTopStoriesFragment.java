/*
 * Maps HomeTopStoriesFragment to the factory of a fragment-scoped subcomponent declared here,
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

@Module(
    subcomponents = ActivityModule_HomeTopStoriesFragment.HomeTopStoriesFragmentSubcomponent.class
)
public abstract class ActivityModule_HomeTopStoriesFragment {

  private ActivityModule_HomeTopStoriesFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(HomeTopStoriesFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeTopStoriesFragmentSubcomponent.Factory builder);

  /**
   * Unlike the branded top-stories subcomponent, this one carries FragmentScope, so its scoped
   * bindings are held once per instance of it.
   */
  @FragmentScope
  @Subcomponent
  public interface HomeTopStoriesFragmentSubcomponent
      extends AndroidInjector<HomeTopStoriesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeTopStoriesFragment> {}
  }
}
