/*
 * Two Hilt modules for HomeFragmentViewModel. BindsModule adds the view model to a ViewModel map
 * keyed by its fully qualified class name, and KeyModule contributes that same name to a set of
 * keys. If either string changes alone, the key no longer matches any map entry.
 */
package com.zennoren.cna.screen.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeFragmentViewModel_HiltModules {
  private HomeFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zennoren.cna.screen.home.viewmodel.HomeFragmentViewModel")
    public abstract ViewModel binds(HomeFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zennoren.cna.screen.home.viewmodel.HomeFragmentViewModel";
    }
  }
}
