/*
 * Maps GameDetailsFragment to the factory of a fragment-scoped subcomponent declared here, so that
 * fragment can be injected through the fragment injector map.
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
    subcomponents = ActivityModule_GameDetailFragment.GameDetailsFragmentSubcomponent.class
)
public abstract class ActivityModule_GameDetailFragment {

  private ActivityModule_GameDetailFragment() {}

  /**
   * Both the key and the injector use GameDetailsFragment; the module's own name plays no part in
   * the lookup.
   */
  @Binds
  @IntoMap
  @FragmentKey(GameDetailsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GameDetailsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface GameDetailsFragmentSubcomponent
      extends AndroidInjector<GameDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameDetailsFragment> {}
  }
}
