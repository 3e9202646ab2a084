/*
 * Exposes the class-name string from KeyModule as a Dagger Factory, using a single shared instance
 * that the holder class creates lazily.
 */
package com.zennoren.cna.screen.profile.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the module returns null, which a @Provides method may not do.
    return Preconditions.checkNotNullFromProvides(ListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, so the instance exists only once create() has
     * been called.
     */
    private static final ListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
