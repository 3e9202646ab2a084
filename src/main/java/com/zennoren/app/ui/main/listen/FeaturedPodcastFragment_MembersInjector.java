/*
 * Fills the six injected fields of FeaturedPodcastFragment, which calls its fragment component's
 * inject from onCreate. The constructor and create only store one Provider per field; every
 * injectMembers call takes a new value from each Provider and assigns it through the matching
 * public static helper. The helpers can also be called on their own to set a single field.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedPodcastFragment_MembersInjector
    implements MembersInjector<FeaturedPodcastFragment> {
  private final Provider<FeaturedPodcastPresenter> featuredPodcastPresenterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ContentManager> contentManagerProvider;

  /**
   * Holds a Provider of MusicProvider despite lacking the Provider suffix the other fields use.
   */
  private final Provider<MusicProvider> musicProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  public FeaturedPodcastFragment_MembersInjector(
      Provider<FeaturedPodcastPresenter> featuredPodcastPresenterProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ContentManager> contentManagerProvider, Provider<MusicProvider> musicProvider,
      Provider<SsoApi> ssoApiProvider, Provider<BookmarkService> bookmarkServiceProvider) {
    this.featuredPodcastPresenterProvider = featuredPodcastPresenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.musicProvider = musicProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  public static MembersInjector<FeaturedPodcastFragment> create(
      Provider<FeaturedPodcastPresenter> featuredPodcastPresenterProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ContentManager> contentManagerProvider, Provider<MusicProvider> musicProvider,
      Provider<SsoApi> ssoApiProvider, Provider<BookmarkService> bookmarkServiceProvider) {
    return new FeaturedPodcastFragment_MembersInjector(featuredPodcastPresenterProvider, eventTrackerProvider, contentManagerProvider, musicProvider, ssoApiProvider, bookmarkServiceProvider);
  }

  @Override
  public void injectMembers(FeaturedPodcastFragment instance) {
    // The presenter is assigned first and the bookmark service last; each get runs at injection
    // time, not at construction.
    injectFeaturedPodcastPresenter(instance, featuredPodcastPresenterProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectContentManager(instance, contentManagerProvider.get());
    injectMusicProvider(instance, musicProvider.get());
    injectSsoApi(instance, ssoApiProvider.get());
    injectBookmarkService(instance, bookmarkServiceProvider.get());
  }

  /**
   * Takes an Object and casts it, so passing anything that is not a FeaturedPodcastPresenter
   * throws ClassCastException.
   */
  public static void injectFeaturedPodcastPresenter(FeaturedPodcastFragment instance,
      Object featuredPodcastPresenter) {
    instance.featuredPodcastPresenter = (FeaturedPodcastPresenter) featuredPodcastPresenter;
  }

  public static void injectEventTracker(FeaturedPodcastFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectContentManager(FeaturedPodcastFragment instance,
      ContentManager contentManager) {
    instance.contentManager = contentManager;
  }

  public static void injectMusicProvider(FeaturedPodcastFragment instance,
      MusicProvider musicProvider) {
    instance.musicProvider = musicProvider;
  }

  public static void injectSsoApi(FeaturedPodcastFragment instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }

  public static void injectBookmarkService(FeaturedPodcastFragment instance,
      BookmarkService bookmarkService) {
    instance.bookmarkService = bookmarkService;
  }
}
