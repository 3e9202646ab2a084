/*
 * Registers ListViewModel with Hilt's view model lookup. BindsModule adds it to a map of ViewModel
 * bindings under its class name, and KeyModule adds the same name to a set of keys.
 */
package com.zennoren.cna.screen.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ListViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private ListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zennoren.cna.screen.profile.viewmodel.ListViewModel")
    public abstract ViewModel binds(ListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the key set and the binding map no
      // longer line up.
      return "com.zennoren.cna.screen.profile.viewmodel.ListViewModel";
    }
  }
}
