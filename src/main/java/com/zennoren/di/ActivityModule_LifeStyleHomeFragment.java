/*
 * Makes LifeStyleHomeFragment injectable by mapping its class to the factory of a fragment-scoped
 * subcomponent this module declares.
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
    subcomponents = ActivityModule_LifeStyleHomeFragment.BrandedHomeFragmentSubcomponent.class
)
public abstract class ActivityModule_LifeStyleHomeFragment {

  private ActivityModule_LifeStyleHomeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LifeStyleHomeFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrandedHomeFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent is named for a branded home fragment but injects LifeStyleHomeFragment,
   * matching the key in the binding above.
   */
  @FragmentScope
  @Subcomponent
  public interface BrandedHomeFragmentSubcomponent
      extends AndroidInjector<LifeStyleHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LifeStyleHomeFragment> {}
  }
}
