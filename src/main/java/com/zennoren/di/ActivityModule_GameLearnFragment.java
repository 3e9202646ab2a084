/*
 * Registers GameLearnFragment for member injection by mapping its class to the factory of a
 * fragment-scoped subcomponent declared in this module.
 */
package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_GameLearnFragment.GameLearnFragmentSubcomponent.class)
public abstract class ActivityModule_GameLearnFragment {

  private ActivityModule_GameLearnFragment() {}

  /**
   * Dagger implements this binding; the returned factory builds a GameLearnFragmentSubcomponent
   * for each fragment passed to it.
   */
  @Binds
  @IntoMap
  @FragmentKey(GameLearnFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GameLearnFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface GameLearnFragmentSubcomponent extends AndroidInjector<GameLearnFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameLearnFragment> {}
  }
}
