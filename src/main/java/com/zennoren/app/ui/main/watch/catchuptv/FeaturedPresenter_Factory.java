/*
 * Creates a FeaturedPresenter with a ContentManager taken from its provider. get builds a new
 * presenter on every call. create and newFeaturedPresenter are static shortcuts that make the
 * factory or a presenter directly.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.feature.content.ContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedPresenter_Factory implements Factory<FeaturedPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  public FeaturedPresenter_Factory(Provider<ContentManager> contentManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public FeaturedPresenter get() {
    return new FeaturedPresenter(contentManagerProvider.get());
  }

  public static FeaturedPresenter_Factory create(Provider<ContentManager> contentManagerProvider) {
    return new FeaturedPresenter_Factory(contentManagerProvider);
  }

  public static FeaturedPresenter newFeaturedPresenter(ContentManager contentManager) {
    return new FeaturedPresenter(contentManager);
  }
}
