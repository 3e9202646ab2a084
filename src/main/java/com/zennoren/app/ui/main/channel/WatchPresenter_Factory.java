/*
 * Supplies WatchPresenter instances through Dagger's Factory contract. The six Provider references
 * are stored at construction. Each get() call asks every provider for an instance, in constructor
 * order, and passes them to a new WatchPresenter, so each call builds a fresh presenter and any
 * sharing of dependencies comes only from the providers themselves. create() builds the factory
 * from providers, while newWatchPresenter() builds a presenter straight from dependencies that are
 * already resolved, with no Provider involved.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.index.MenuItemProvider;
import com.zennoren.app.ui.main.tvschedules.TvScheduleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchPresenter_Factory implements Factory<WatchPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<TvScheduleProvider> tvScheduleProvider;

  private final Provider<MenuItemProvider> menuItemProvider;

  /**
   * Supplies the SectionMetaDataCache passed to WatchPresenter as its fourth argument.
   */
  private final Provider<SectionMetaDataCache> metaDataLookupServiceProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public WatchPresenter_Factory(Provider<ContentManager> contentManagerProvider,
      Provider<TvScheduleProvider> tvScheduleProvider,
      Provider<MenuItemProvider> menuItemProvider,
      Provider<SectionMetaDataCache> metaDataLookupServiceProvider,
      Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.tvScheduleProvider = tvScheduleProvider;
    this.menuItemProvider = menuItemProvider;
    this.metaDataLookupServiceProvider = metaDataLookupServiceProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  @Override
  public WatchPresenter get() {
    // Providers are resolved here rather than in the constructor, so a failing provider only fails
    // when a presenter is requested.
    return new WatchPresenter(contentManagerProvider.get(), tvScheduleProvider.get(), menuItemProvider.get(), metaDataLookupServiceProvider.get(), bookmarkServiceProvider.get(), ssoApiProvider.get());
  }

  public static WatchPresenter_Factory create(Provider<ContentManager> contentManagerProvider,
      Provider<TvScheduleProvider> tvScheduleProvider,
      Provider<MenuItemProvider> menuItemProvider,
      Provider<SectionMetaDataCache> metaDataLookupServiceProvider,
      Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
    return new WatchPresenter_Factory(contentManagerProvider, tvScheduleProvider, menuItemProvider, metaDataLookupServiceProvider, bookmarkServiceProvider, ssoApiProvider);
  }

  /**
   * Takes ready instances instead of providers, so the caller decides about sharing; argument
   * order must match the WatchPresenter constructor.
   */
  public static WatchPresenter newWatchPresenter(ContentManager contentManager,
      TvScheduleProvider tvScheduleProvider, MenuItemProvider menuItemProvider,
      SectionMetaDataCache metaDataLookupService, BookmarkService bookmarkService, SsoApi ssoApi) {
    return new WatchPresenter(contentManager, tvScheduleProvider, menuItemProvider, metaDataLookupService, bookmarkService, ssoApi);
  }
}
