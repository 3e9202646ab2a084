/*
 * Wraps the login view model's key-module string in a Dagger Factory with a single shared
 * instance.
 */
package com.zennoren.cna.screen.login.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, held lazily by the nested class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Null from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(LoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
