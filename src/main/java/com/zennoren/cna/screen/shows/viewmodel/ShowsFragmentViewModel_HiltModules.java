/*
 * Registers ShowsFragmentViewModel with Hilt's ViewModel support through two Dagger modules.
 * BindsModule puts the view model into a String-keyed ViewModel map, and KeyModule adds the same
 * key string to a set of strings.
 */
package com.zennoren.cna.screen.shows.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShowsFragmentViewModel_HiltModules {
  private ShowsFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zennoren.cna.screen.shows.viewmodel.ShowsFragmentViewModel")
    public abstract ViewModel binds(ShowsFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zennoren.cna.screen.shows.viewmodel.ShowsFragmentViewModel";
    }
  }
}
