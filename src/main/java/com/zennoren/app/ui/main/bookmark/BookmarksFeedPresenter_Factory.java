/*
 * Dagger Factory that builds a BookmarksFeedPresenter from providers of its three dependencies.
 * Each get() call constructs a new presenter from fresh get() results on the providers. create is
 * a static shortcut for the constructor and takes the same three providers.
 */
package com.zennoren.app.ui.main.bookmark;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksFeedPresenter_Factory implements Factory<BookmarksFeedPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public BookmarksFeedPresenter_Factory(
      Provider<ContentManager> contentManagerProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<SsoApi> ssoApiProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  @Override
  public BookmarksFeedPresenter get() {
    // Arguments follow the presenter constructor's order: content manager, bookmark service, SSO
    // API.
    return new BookmarksFeedPresenter(
        contentManagerProvider.get(), bookmarkServiceProvider.get(), ssoApiProvider.get());
  }

  public static BookmarksFeedPresenter_Factory create(
      Provider<ContentManager> contentManagerProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<SsoApi> ssoApiProvider) {
    return new BookmarksFeedPresenter_Factory(
        contentManagerProvider, bookmarkServiceProvider, ssoApiProvider);
  }
}
