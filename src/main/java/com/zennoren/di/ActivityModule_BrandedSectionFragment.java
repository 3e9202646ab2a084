/*
 * Maps BrandedSectionLandingFragment to an injector factory, so that fragment can be
 * member-injected through a fragment-scoped subcomponent declared in this module.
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
    subcomponents = ActivityModule_BrandedSectionFragment.BrandedSectionLandingFragmentSubcomponent.class
)
public abstract class ActivityModule_BrandedSectionFragment {

  private ActivityModule_BrandedSectionFragment() {}

  /**
   * The key is BrandedSectionLandingFragment, not a class named after this module; lookups go by
   * the runtime class of the fragment being injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(BrandedSectionLandingFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrandedSectionLandingFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface BrandedSectionLandingFragmentSubcomponent
      extends AndroidInjector<BrandedSectionLandingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BrandedSectionLandingFragment> {}
  }
}
