/*
 * Wires SigninDefaultFragment into fragment injection through a fragment-scoped subcomponent whose
 * factory goes into the class-keyed injector map.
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
    subcomponents = ActivityModule_DefaultSignInFragment.DefaultSignInFragmentSubcomponent.class
)
public abstract class ActivityModule_DefaultSignInFragment {

  private ActivityModule_DefaultSignInFragment() {}

  /**
   * The entry is keyed on SigninDefaultFragment, the class the subcomponent below injects, even
   * though the module and the subcomponent carry other names.
   */
  @Binds
  @IntoMap
  @FragmentKey(SigninDefaultFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DefaultSignInFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DefaultSignInFragmentSubcomponent
      extends AndroidInjector<SigninDefaultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SigninDefaultFragment> {}
  }
}
