/*
 * Registers NewsEpisodesViewModel through two Dagger modules. BindsModule puts it into a map of
 * ViewModel under its fully qualified class name, and KeyModule adds that same name to a set of
 * strings. The two literals must stay identical.
 */
package com.zennoren.cna.screen.episodes.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsEpisodesViewModel_HiltModules {
  private NewsEpisodesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zennoren.cna.screen.episodes.viewmodel.NewsEpisodesViewModel")
    public abstract ViewModel binds(NewsEpisodesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zennoren.cna.screen.episodes.viewmodel.NewsEpisodesViewModel";
    }
  }
}
