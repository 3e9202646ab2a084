/*
 * Supplies the ShowsFragmentViewModel key string to Dagger as a Factory<String>. create returns
 * one shared instance, and both get and provide delegate to KeyModule.provide.
 */
package com.zennoren.cna.screen.shows.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShowsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so a null key never reaches the string set.
    return Preconditions.checkNotNullFromProvides(ShowsFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on first access, and the JVM makes that initialization
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final ShowsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
