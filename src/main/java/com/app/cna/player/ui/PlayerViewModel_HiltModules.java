/*
 * Pairs two Dagger modules. BindsModule puts PlayerViewModel into a map of ViewModel entries keyed
 * by its class name, and KeyModule adds that same name to a set of strings.
 */
package com.app.cna.player.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers PlayerViewModel under its class-name key for Hilt's ViewModel lookup.
 */
public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.cna.player.ui.PlayerViewModel")
    public abstract ViewModel binds(PlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.cna.player.ui.PlayerViewModel";
    }
  }
}
