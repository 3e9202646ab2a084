/*
 * Exposes the NewsEpisodesViewModel key from KeyModule.provide as a Factory of String. create
 * always returns the one shared instance from the holder class, and get() simply delegates to
 * provide. provide checks that the module result is not null and throws otherwise.
 */
package com.zennoren.cna.screen.episodes.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsEpisodesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsEpisodesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewsEpisodesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewsEpisodesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsEpisodesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
