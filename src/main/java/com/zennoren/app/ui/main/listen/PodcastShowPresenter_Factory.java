/*
 * Dagger factory that builds a new PodcastShowPresenter on each get() call. It takes the content
 * manager and the application context from their providers at that moment, not when the factory is
 * made. create() is the static way the component obtains the factory.
 */
package com.zennoren.app.ui.main.listen;

import android.content.Context;

import com.zennoren.app.feature.content.ContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastShowPresenter_Factory implements Factory<PodcastShowPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<Context> contextProvider;

  public PodcastShowPresenter_Factory(
      Provider<ContentManager> contentManagerProvider, Provider<Context> contextProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PodcastShowPresenter get() {
    // Each call resolves both providers again, so the scope of the result comes from the providers
    // and the component, not from this factory.
    return new PodcastShowPresenter(contentManagerProvider.get(), contextProvider.get());
  }

  public static PodcastShowPresenter_Factory create(
      Provider<ContentManager> contentManagerProvider, Provider<Context> contextProvider) {
    return new PodcastShowPresenter_Factory(contentManagerProvider, contextProvider);
  }
}
