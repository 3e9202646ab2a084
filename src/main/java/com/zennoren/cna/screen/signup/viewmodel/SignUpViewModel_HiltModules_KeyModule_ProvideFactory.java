/*
 * Dagger factory for the String key from SignUpViewModel_HiltModules.KeyModule.provide(): get()
 * and the static provide() both call the module and fail on a null result, and create() returns
 * one instance built lazily through InstanceHolder.
 */
package com.zennoren.cna.screen.signup.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SignUpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SignUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
