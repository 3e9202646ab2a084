/*
 * Builds a new presenter on every get call and resolves the content manager from its provider at
 * that moment. create wraps a provider in such a factory.
 */
package com.zennoren.app.ui.main.article.gallery;

import com.zennoren.app.feature.content.ContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPagerPresenter_Factory implements Factory<GalleryPagerPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  public GalleryPagerPresenter_Factory(Provider<ContentManager> contentManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public GalleryPagerPresenter get() {
    return new GalleryPagerPresenter(contentManagerProvider.get());
  }

  public static GalleryPagerPresenter_Factory create(Provider<ContentManager> contentManagerProvider) {
    return new GalleryPagerPresenter_Factory(contentManagerProvider);
  }
}
