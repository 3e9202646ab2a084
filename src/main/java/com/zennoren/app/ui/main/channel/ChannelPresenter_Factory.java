/*
 * Dagger factory that builds ChannelPresenter instances from three providers, one for each
 * constructor argument.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelPresenter_Factory implements Factory<ChannelPresenter> {
  /**
   * Providers are kept instead of values, so each get() draws its dependencies at call time.
   */
  private final Provider<ContentManager> contentManagerProvider;
  private final Provider<BookmarkService> bookmarkServiceProvider;
  private final Provider<SsoApi> ssoApiProvider;

  public ChannelPresenter_Factory(Provider<ContentManager> contentManagerProvider,
      Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  @Override
  public ChannelPresenter get() {
    // Each call constructs a new presenter from values the providers return at that moment.
    return new ChannelPresenter(
        contentManagerProvider.get(), bookmarkServiceProvider.get(), ssoApiProvider.get());
  }

  /**
   * Static helper with the same effect as the constructor.
   */
  public static ChannelPresenter_Factory create(
      Provider<ContentManager> contentManagerProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<SsoApi> ssoApiProvider) {
    return new ChannelPresenter_Factory(
        contentManagerProvider, bookmarkServiceProvider, ssoApiProvider);
  }
}
