/*
 * Wires LifeStyleEvneBexFragment into fragment injection; its class key maps to the factory of a
 * fragment-scoped subcomponent declared here.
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
    subcomponents = ActivityModule_LifeStyleEvneBexFragment.LifeStyleEvneBexFragmentSubcomponent.class
)
public abstract class ActivityModule_LifeStyleEvneBexFragment {

  private ActivityModule_LifeStyleEvneBexFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LifeStyleEvneBexFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LifeStyleEvneBexFragmentSubcomponent.Factory builder);

  /**
   * The factory's create method builds this subcomponent around the given fragment, and its inject
   * method then fills that fragment's injected members.
   */
  @FragmentScope
  @Subcomponent
  public interface LifeStyleEvneBexFragmentSubcomponent
      extends AndroidInjector<LifeStyleEvneBexFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LifeStyleEvneBexFragment> {}
  }
}
