/*
 * Dagger factory for PodcastShowsPresenter. get() creates a new presenter with the content manager
 * from the provider. create() builds the factory, and newPodcastShowsPresenter builds a presenter
 * from a content manager given directly, without any provider.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.feature.content.ContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastShowsPresenter_Factory implements Factory<PodcastShowsPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  public PodcastShowsPresenter_Factory(Provider<ContentManager> contentManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public PodcastShowsPresenter get() {
    return new PodcastShowsPresenter(contentManagerProvider.get());
  }

  public static PodcastShowsPresenter_Factory create(
      Provider<ContentManager> contentManagerProvider) {
    return new PodcastShowsPresenter_Factory(contentManagerProvider);
  }

  public static PodcastShowsPresenter newPodcastShowsPresenter(ContentManager contentManager) {
    return new PodcastShowsPresenter(contentManager);
  }
}
