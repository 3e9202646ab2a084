/*
 * Makes GenderSelectionFragment injectable by putting the factory of a fragment-scoped
 * subcomponent, declared below, into the fragment-class injector map.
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
    subcomponents = ActivityModule_GenderSelectionFragment.GenderSelectionFragmentSubcomponent.class
)
public abstract class ActivityModule_GenderSelectionFragment {

  private ActivityModule_GenderSelectionFragment() {}

  /**
   * The wildcard return type matches the map's value type, which lets factories for different
   * fragment classes share one map.
   */
  @Binds
  @IntoMap
  @FragmentKey(GenderSelectionFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenderSelectionFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface GenderSelectionFragmentSubcomponent
      extends AndroidInjector<GenderSelectionFragment> {
    /**
     * Its create method receives the fragment being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenderSelectionFragment> {}
  }
}
