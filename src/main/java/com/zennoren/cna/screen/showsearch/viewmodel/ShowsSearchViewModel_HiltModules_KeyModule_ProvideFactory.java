/*
 * Exposes KeyModule.provide as a Dagger Factory of String that returns the view model's key name.
 * The factory has no state, so one shared instance is created lazily through the InstanceHolder
 * idiom.
 */
package com.zennoren.cna.screen.showsearch.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowsSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShowsSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the module method ever returns null, instead of passing a null key on.
    return Preconditions.checkNotNullFromProvides(ShowsSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ShowsSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowsSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
