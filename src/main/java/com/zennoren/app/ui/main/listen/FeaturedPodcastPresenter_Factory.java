/*
 * Dagger factory that builds FeaturedPodcastPresenter instances, taking a ContentManager from its
 * provider on each get().
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.feature.content.ContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedPodcastPresenter_Factory implements Factory<FeaturedPodcastPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  public FeaturedPodcastPresenter_Factory(Provider<ContentManager> contentManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public FeaturedPodcastPresenter get() {
    // Creates a new presenter on each call, querying the provider every time.
    return new FeaturedPodcastPresenter(contentManagerProvider.get());
  }

  public static FeaturedPodcastPresenter_Factory create(
      Provider<ContentManager> contentManagerProvider) {
    return new FeaturedPodcastPresenter_Factory(contentManagerProvider);
  }

  /**
   * Builds a presenter directly from an existing ContentManager, without a provider.
   */
  public static FeaturedPodcastPresenter newFeaturedPodcastPresenter(ContentManager contentManager) {
    return new FeaturedPodcastPresenter(contentManager);
  }
}
