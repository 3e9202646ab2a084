/*
 * Registers LoginViewModel with Hilt's view model support under its fully qualified class name.
 * One module binds the view model into a string-keyed map of ViewModel, and the other adds the
 * same name to a set of keys.
 */
package com.zennoren.cna.screen.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zennoren.cna.screen.login.viewmodel.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the StringKey on the binding above, so the set entry and the
      // map key name the same class.
      return "com.zennoren.cna.screen.login.viewmodel.LoginViewModel";
    }
  }
}
