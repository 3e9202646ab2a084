/*
 * Makes ConsentsFragment injectable by binding its class key to the factory of a fragment-scoped
 * subcomponent declared here.
 */
package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ConsentsFragment.ConsentsFragmentSubcomponent.class)
public abstract class ActivityModule_ConsentsFragment {

  /**
   * The private constructor blocks instantiation; Dagger uses only the annotations and the
   * abstract binding.
   */
  private ActivityModule_ConsentsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ConsentsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConsentsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ConsentsFragmentSubcomponent extends AndroidInjector<ConsentsFragment> {
    /**
     * The factory takes the fragment instance and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConsentsFragment> {}
  }
}
