/*
 * Builds TvShowPresenter on demand, taking the content manager and application context from their
 * providers.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import android.content.Context;

import com.zennoren.app.feature.content.ContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvShowPresenter_Factory implements Factory<TvShowPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<Context> contextProvider;

  public TvShowPresenter_Factory(Provider<ContentManager> contentManagerProvider,
      Provider<Context> contextProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TvShowPresenter get() {
    // Each call asks both providers again and returns a new presenter; this method keeps no
    // instance between calls.
    return new TvShowPresenter(contentManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same two providers.
   */
  public static TvShowPresenter_Factory create(Provider<ContentManager> contentManagerProvider,
      Provider<Context> contextProvider) {
    return new TvShowPresenter_Factory(contentManagerProvider, contextProvider);
  }
}
