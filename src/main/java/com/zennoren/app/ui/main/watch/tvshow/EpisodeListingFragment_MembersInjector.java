/*
 * Fills the four dependency fields of an EpisodeListingFragment from Dagger providers. The
 * constructor stores the providers, and injectMembers takes one value from each and passes it to a
 * static setter that assigns one field. The static setters can also be called directly with values
 * already in hand. Providers are kept for the injector's lifetime, so each injectMembers call asks
 * all four again and gets whatever their scope returns. The direct field assignments only compile
 * while those fragment fields stay non-private and in this package.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodeListingFragment_MembersInjector implements MembersInjector<EpisodeListingFragment> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public EpisodeListingFragment_MembersInjector(Provider<ContentManager> contentManagerProvider,
      Provider<SsoApi> ssoApiProvider, Provider<BookmarkService> bookmarkServiceProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Static factory doing the same as the constructor, so a component can build the injector
   * without calling the constructor itself.
   */
  public static MembersInjector<EpisodeListingFragment> create(
      Provider<ContentManager> contentManagerProvider, Provider<SsoApi> ssoApiProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new EpisodeListingFragment_MembersInjector(contentManagerProvider, ssoApiProvider, bookmarkServiceProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(EpisodeListingFragment instance) {
    // The providers are asked in this order, but no setter reads another field, so the order only
    // decides when any provider side effects happen.
    injectContentManager(instance, contentManagerProvider.get());
    injectSsoApi(instance, ssoApiProvider.get());
    injectBookmarkService(instance, bookmarkServiceProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectContentManager(EpisodeListingFragment instance,
      ContentManager contentManager) {
    instance.contentManager = contentManager;
  }

  public static void injectSsoApi(EpisodeListingFragment instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }

  public static void injectBookmarkService(EpisodeListingFragment instance,
      BookmarkService bookmarkService) {
    instance.bookmarkService = bookmarkService;
  }

  public static void injectEventTracker(EpisodeListingFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
