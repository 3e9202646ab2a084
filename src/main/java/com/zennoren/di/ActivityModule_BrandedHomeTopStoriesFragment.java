/*
 * Supplies the injector for BrandedHomeTopStoriesFragment: its class key maps to the factory of a
 * subcomponent declared here, which a component including this module can build. The subcomponent
 * carries no scope, so no FragmentScope import is needed.
 */
package com.zennoren.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModule_BrandedHomeTopStoriesFragment.BrandedHomeTopStoriesFragmentSubcomponent.class
)
public abstract class ActivityModule_BrandedHomeTopStoriesFragment {

  private ActivityModule_BrandedHomeTopStoriesFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(BrandedHomeTopStoriesFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrandedHomeTopStoriesFragmentSubcomponent.Factory builder);

  // Unlike the other fragment subcomponents, this one is not fragment-scoped.
  @Subcomponent
  public interface BrandedHomeTopStoriesFragmentSubcomponent
      extends AndroidInjector<BrandedHomeTopStoriesFragment> {
    /**
     * Calling create on this factory builds the subcomponent, whose inject method then fills the
     * fragment's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BrandedHomeTopStoriesFragment> {}
  }
}
