/*
 * Registers GameArchiveFragment in the class-keyed map of fragment injector factories, backed by
 * the fragment-scoped subcomponent declared here.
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
    subcomponents = ActivityModule_GameArchiveFragment.GameArchiveFragmentSubcomponent.class
)
public abstract class ActivityModule_GameArchiveFragment {

  private ActivityModule_GameArchiveFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(GameArchiveFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GameArchiveFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface GameArchiveFragmentSubcomponent
      extends AndroidInjector<GameArchiveFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameArchiveFragment> {}
  }
}
