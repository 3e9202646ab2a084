/*
 * Fills FeaturedFragment's five injected fields, each from its own Provider. injectMembers asks
 * every provider for an instance on each call and writes it straight into the field, so those
 * fields cannot be private. The static inject methods let each field be set on its own, and create
 * is a static shortcut for the constructor.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedFragment_MembersInjector
    implements MembersInjector<FeaturedFragment> {
  private final Provider<FeaturedPresenter> featuredPresenterProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  /**
   * The providers are stored but not resolved, so nothing is obtained from them until
   * injectMembers runs.
   */
  public FeaturedFragment_MembersInjector(
      Provider<FeaturedPresenter> featuredPresenterProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    this.featuredPresenterProvider = featuredPresenterProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  public static MembersInjector<FeaturedFragment> create(
      Provider<FeaturedPresenter> featuredPresenterProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    return new FeaturedFragment_MembersInjector(
        featuredPresenterProvider,
        contentManagerProvider,
        eventTrackerProvider,
        ssoApiProvider,
        bookmarkServiceProvider);
  }

  /**
   * Fields are filled in order: presenter, content manager, event tracker, SSO API, bookmark
   * service. FeaturedFragment.onCreate relies on all of them being set before it builds its
   * adapter.
   */
  @Override
  public void injectMembers(FeaturedFragment instance) {
    injectFeaturedPresenter(instance, featuredPresenterProvider.get());
    injectContentManager(instance, contentManagerProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectSsoApi(instance, ssoApiProvider.get());
    injectBookmarkService(instance, bookmarkServiceProvider.get());
  }

  public static void injectFeaturedPresenter(
      FeaturedFragment instance, FeaturedPresenter featuredPresenter) {
    instance.featuredPresenter = featuredPresenter;
  }

  public static void injectContentManager(
      FeaturedFragment instance, ContentManager contentManager) {
    instance.contentManager = contentManager;
  }

  /**
   * The value is assigned directly with no null check, so a null from a provider lands in the
   * field unchanged.
   */
  public static void injectEventTracker(FeaturedFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectSsoApi(FeaturedFragment instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }

  public static void injectBookmarkService(
      FeaturedFragment instance, BookmarkService bookmarkService) {
    instance.bookmarkService = bookmarkService;
  }
}
