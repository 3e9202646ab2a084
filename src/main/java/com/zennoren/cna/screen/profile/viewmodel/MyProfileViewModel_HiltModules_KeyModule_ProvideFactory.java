/*
 * Dagger factory for the String that MyProfileViewModel_HiltModules.KeyModule.provide() returns,
 * rejecting a null result through checkNotNullFromProvides.
 */
package com.zennoren.cna.screen.profile.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final MyProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
