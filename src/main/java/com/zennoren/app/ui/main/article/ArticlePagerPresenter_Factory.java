/*
 * Dagger factory that builds ArticlePagerPresenter from five providers, one per constructor
 * argument. The providers are only stored at construction, so nothing is resolved until get()
 * runs. Each get() then asks every provider for a value and creates a new presenter from them.
 */
package com.zennoren.app.ui.main.article;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlePagerPresenter_Factory implements Factory<ArticlePagerPresenter> {
  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ArticlePagerPresenter_Factory(
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * The argument order must match the presenter constructor: persistent data, content, bookmark,
   * SSO, tracker. Changing the constructor means changing this call.
   */
  @Override
  public ArticlePagerPresenter get() {
    return new ArticlePagerPresenter(
        persistentDataServiceProvider.get(),
        contentManagerProvider.get(),
        bookmarkServiceProvider.get(),
        ssoApiProvider.get(),
        eventTrackerProvider.get());
  }

  /**
   * Static entry point that just forwards the five providers to the constructor.
   */
  public static ArticlePagerPresenter_Factory create(
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ArticlePagerPresenter_Factory(
        persistentDataServiceProvider,
        contentManagerProvider,
        bookmarkServiceProvider,
        ssoApiProvider,
        eventTrackerProvider);
  }
}
