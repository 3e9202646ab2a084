/*
 * Supplies the injector for LuxuryEvneBexFragment through a fragment-scoped subcomponent declared
 * here, whose factory enters the fragment-class map of injector factories.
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
 * Listing the subcomponent here, together with the map entry below, lets the including component
 * build an injector for LuxuryEvneBexFragment.
 */
@Module(
    subcomponents = ActivityModule_LuxuryEvneBexFragment.LuxuryEvneBexFragmentSubcomponent.class
)
public abstract class ActivityModule_LuxuryEvneBexFragment {

  private ActivityModule_LuxuryEvneBexFragment() {}

  /**
   * When the dispatching injector meets a LuxuryEvneBexFragment, it takes this factory from the
   * map and calls create with that fragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(LuxuryEvneBexFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LuxuryEvneBexFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface LuxuryEvneBexFragmentSubcomponent
      extends AndroidInjector<LuxuryEvneBexFragment> {
    /**
     * The injector returned by create belongs to a new subcomponent instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LuxuryEvneBexFragment> {}
  }
}
