/*
 * Builds a bookmarks page presenter on each get() call. It resolves the bookmark service and the
 * SSO API from their providers at that moment and passes them to the presenter's constructor.
 */
package com.zennoren.app.ui.main.bookmark;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksPagePresenter_Factory implements Factory<BookmarksPagePresenter> {
  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public BookmarksPagePresenter_Factory(Provider<BookmarkService> bookmarkServiceProvider,
      Provider<SsoApi> ssoApiProvider) {
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  @Override
  public BookmarksPagePresenter get() {
    // A new presenter is created on every call; any reuse must come from the scope that wraps this
    // factory.
    return new BookmarksPagePresenter(bookmarkServiceProvider.get(), ssoApiProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static BookmarksPagePresenter_Factory create(
      Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
    return new BookmarksPagePresenter_Factory(bookmarkServiceProvider, ssoApiProvider);
  }
}
