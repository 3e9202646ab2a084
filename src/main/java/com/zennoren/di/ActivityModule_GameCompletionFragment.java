/*
 * Wires GameCompletionFragment into fragment injection by binding its class key to the factory of
 * a fragment-scoped subcomponent declared in this module.
 */
package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent in the module annotation makes its Factory available in the including
 * component for the map entry below.
 */
@Module(
    subcomponents = ActivityModule_GameCompletionFragment.GameCompletionFragmentSubcomponent.class
)
public abstract class ActivityModule_GameCompletionFragment {

  private ActivityModule_GameCompletionFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(GameCompletionFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GameCompletionFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface GameCompletionFragmentSubcomponent
      extends AndroidInjector<GameCompletionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameCompletionFragment> {}
  }
}
