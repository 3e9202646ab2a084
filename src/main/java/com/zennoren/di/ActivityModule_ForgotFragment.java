/*
 * Makes ForgotFragment injectable by putting its subcomponent's factory into the map of fragment
 * injector factories under the ForgotFragment class.
 */
package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ForgotFragment.ForgotFragmentSubcomponent.class)
public abstract class ActivityModule_ForgotFragment {

  private ActivityModule_ForgotFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ForgotFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotFragmentSubcomponent.Factory builder);

  /**
   * Each call to the factory's create method brings a new instance of this subcomponent, and with
   * it fresh FragmentScope objects.
   */
  @FragmentScope
  @Subcomponent
  public interface ForgotFragmentSubcomponent extends AndroidInjector<ForgotFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotFragment> {}
  }
}
