/*
 * Adds GameLandingFragment to the fragment injector map, with a fragment-scoped subcomponent whose
 * factory serves as the map value.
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
    subcomponents = ActivityModule_GameLandingFragment.GameLandingFragmentSubcomponent.class
)
public abstract class ActivityModule_GameLandingFragment {

  private ActivityModule_GameLandingFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(GameLandingFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GameLandingFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings reached through this subcomponent live as long as the subcomponent
   * does, giving one set per GameLandingFragment injection.
   */
  @FragmentScope
  @Subcomponent
  public interface GameLandingFragmentSubcomponent
      extends AndroidInjector<GameLandingFragment> {
    /**
     * Takes the fragment instance and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameLandingFragment> {}
  }
}
