/*
 * Dagger factory that builds the search presenter from three providers. get() pulls a value from
 * each provider on every call and passes them to the package-private constructor. create wraps the
 * providers, and the static newAlgoliaSearchPresenter builds a presenter straight from instances
 * already at hand.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.index.MenuItemProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlgoliaSearchPresenter_Factory implements Factory<AlgoliaSearchPresenter> {
  private final Provider<MenuItemProvider> menuItemProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public AlgoliaSearchPresenter_Factory(Provider<MenuItemProvider> menuItemProvider,
      Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
    this.menuItemProvider = menuItemProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  @Override
  public AlgoliaSearchPresenter get() {
    // Calls each provider once per get, in constructor argument order.
    return new AlgoliaSearchPresenter(menuItemProvider.get(), bookmarkServiceProvider.get(), ssoApiProvider.get());
  }

  public static AlgoliaSearchPresenter_Factory create(Provider<MenuItemProvider> menuItemProvider,
      Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
    return new AlgoliaSearchPresenter_Factory(menuItemProvider, bookmarkServiceProvider, ssoApiProvider);
  }

  /**
   * Skips the providers entirely, so the caller supplies every dependency.
   */
  public static AlgoliaSearchPresenter newAlgoliaSearchPresenter(MenuItemProvider menuItemProvider,
      BookmarkService bookmarkService, SsoApi ssoApi) {
    return new AlgoliaSearchPresenter(menuItemProvider, bookmarkService, ssoApi);
  }
}
