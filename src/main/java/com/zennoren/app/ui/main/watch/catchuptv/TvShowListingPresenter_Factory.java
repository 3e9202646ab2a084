/*
 * Supplies presenters for injection: get builds a new TvShowListingPresenter on each call, using a
 * content manager taken from the provider, and create wraps a provider in a factory.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.feature.content.ContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvShowListingPresenter_Factory implements Factory<TvShowListingPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  public TvShowListingPresenter_Factory(Provider<ContentManager> contentManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public TvShowListingPresenter get() {
    return new TvShowListingPresenter(contentManagerProvider.get());
  }

  public static TvShowListingPresenter_Factory create(Provider<ContentManager> contentManagerProvider) {
    return new TvShowListingPresenter_Factory(contentManagerProvider);
  }

  /**
   * Builds a presenter from a content manager already in hand, without going through a provider.
   */
  public static TvShowListingPresenter newTvShowListingPresenter(ContentManager contentManager) {
    return new TvShowListingPresenter(contentManager);
  }
}
