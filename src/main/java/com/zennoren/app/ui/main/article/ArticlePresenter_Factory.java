/*
 * Dagger factory for ArticlePresenter: each get() pulls a ContentManager and a
 * PersistentDataService from their providers and builds a new presenter.
 */
package com.zennoren.app.ui.main.article;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlePresenter_Factory implements Factory<ArticlePresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  public ArticlePresenter_Factory(
      Provider<ContentManager> contentManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
  }

  @Override
  public ArticlePresenter get() {
    return new ArticlePresenter(contentManagerProvider.get(), persistentDataServiceProvider.get());
  }

  public static ArticlePresenter_Factory create(
      Provider<ContentManager> contentManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    return new ArticlePresenter_Factory(contentManagerProvider, persistentDataServiceProvider);
  }

  /**
   * Builds a presenter directly from dependencies that are already resolved, bypassing the
   * providers; create, by contrast, only wraps providers for later get() calls.
   */
  public static ArticlePresenter newArticlePresenter(
      ContentManager contentManager, PersistentDataService persistentDataService) {
    return new ArticlePresenter(contentManager, persistentDataService);
  }
}
