/*
 * Registers LifeStyleArticleFragment for injection by mapping its class to the factory of a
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

@Module(
    subcomponents = ActivityModule_LifeStyleArticleFragment.LifeStyleArticleFragmentSubcomponent.class
)
public abstract class ActivityModule_LifeStyleArticleFragment {

  private ActivityModule_LifeStyleArticleFragment() {}

  /**
   * The map allows only one entry per key, so no other module in the same component can also bind
   * LifeStyleArticleFragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(LifeStyleArticleFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LifeStyleArticleFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface LifeStyleArticleFragmentSubcomponent
      extends AndroidInjector<LifeStyleArticleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LifeStyleArticleFragment> {}
  }
}
