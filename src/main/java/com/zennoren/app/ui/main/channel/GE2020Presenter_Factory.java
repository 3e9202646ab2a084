/*
 * Builds GE2020Presenter instances for dependency injection. It keeps one provider per constructor
 * argument, and on each get call it asks every provider for a value and constructs a new presenter
 * from them. create is a static shortcut for the constructor.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GE2020Presenter_Factory implements Factory<GE2020Presenter> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public GE2020Presenter_Factory(Provider<ContentManager> contentManagerProvider,
      Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  @Override
  public GE2020Presenter get() {
    // Nothing is cached here, so each call yields a separate presenter with fresh provider values.
    return new GE2020Presenter(contentManagerProvider.get(), bookmarkServiceProvider.get(), ssoApiProvider.get());
  }

  public static GE2020Presenter_Factory create(Provider<ContentManager> contentManagerProvider,
      Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
    return new GE2020Presenter_Factory(contentManagerProvider, bookmarkServiceProvider, ssoApiProvider);
  }
}
