/*
 * Registers LogInFragment in the class-keyed map of fragment injector factories through a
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

@Module(subcomponents = ActivityModule_LogInFragment.LogInFragmentSubcomponent.class)
public abstract class ActivityModule_LogInFragment {

  private ActivityModule_LogInFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LogInFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LogInFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope objects live in this subcomponent, so each injected LogInFragment gets its own
   * set.
   */
  @FragmentScope
  @Subcomponent
  public interface LogInFragmentSubcomponent extends AndroidInjector<LogInFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LogInFragment> {}
  }
}
