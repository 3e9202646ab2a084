/*
 * Builds LatestNewsPresenter instances for Dagger from providers of its three dependencies. The
 * instance form reads each provider on every get(), while the static method builds a presenter
 * from dependencies that are already resolved.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers; any scoping of the presenter is applied outside this class.
 */
public final class LatestNewsPresenter_Factory implements Factory<LatestNewsPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public LatestNewsPresenter_Factory(
      Provider<ContentManager> contentManagerProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<SsoApi> ssoApiProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  @Override
  public LatestNewsPresenter get() {
    return new LatestNewsPresenter(
        contentManagerProvider.get(), bookmarkServiceProvider.get(), ssoApiProvider.get());
  }

  public static LatestNewsPresenter_Factory create(
      Provider<ContentManager> contentManagerProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<SsoApi> ssoApiProvider) {
    return new LatestNewsPresenter_Factory(
        contentManagerProvider, bookmarkServiceProvider, ssoApiProvider);
  }

  /**
   * Builds a presenter without providers, for callers that already hold the dependencies.
   */
  public static LatestNewsPresenter newLatestNewsPresenter(
      ContentManager contentManager, BookmarkService bookmarkService, SsoApi ssoApi) {
    return new LatestNewsPresenter(contentManager, bookmarkService, ssoApi);
  }
}
