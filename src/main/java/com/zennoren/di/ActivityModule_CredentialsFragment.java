/*
 * Registers CredentialsFragment in the map of fragment injector factories, so injecting that
 * fragment goes through the subcomponent declared in this module.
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
    subcomponents = ActivityModule_CredentialsFragment.CredentialsFragmentSubcomponent.class
)
public abstract class ActivityModule_CredentialsFragment {

  private ActivityModule_CredentialsFragment() {}

  /**
   * A second entry with the CredentialsFragment key in the same map would be a duplicate key,
   * which Dagger rejects.
   */
  @Binds
  @IntoMap
  @FragmentKey(CredentialsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CredentialsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CredentialsFragmentSubcomponent extends AndroidInjector<CredentialsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CredentialsFragment> {}
  }
}
