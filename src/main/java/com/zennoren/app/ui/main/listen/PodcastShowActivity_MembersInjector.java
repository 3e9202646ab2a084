/*
 * Fills all seven injected fields of PodcastShowActivity from providers. injectMembers first sets
 * the tracker and persistent data fields, which belong to the base activity, through that
 * activity's injector helpers. It then sets the five fields declared on this activity with its own
 * static helpers, asking each provider once per call. Those helpers let other code set a single
 * field without a whole injector.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastShowActivity_MembersInjector implements MembersInjector<PodcastShowActivity> {
  /**
   * These first two providers serve fields of the base activity, not fields of this class.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<PodcastShowPresenter> episodePresenterProvider;

  /**
   * Holds a provider of the MusicProvider instance, not the instance itself. get() is called only
   * in injectMembers.
   */
  private final Provider<MusicProvider> musicProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public PodcastShowActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<PodcastShowPresenter> episodePresenterProvider,
      Provider<MusicProvider> musicProvider, Provider<SsoApi> ssoApiProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.episodePresenterProvider = episodePresenterProvider;
    this.musicProvider = musicProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  /**
   * Static factory doing the same as the constructor, with the arguments in the same order.
   */
  public static MembersInjector<PodcastShowActivity> create(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<PodcastShowPresenter> episodePresenterProvider,
      Provider<MusicProvider> musicProvider, Provider<SsoApi> ssoApiProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    return new PodcastShowActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider, contentManagerProvider, episodePresenterProvider, musicProvider, ssoApiProvider, bookmarkServiceProvider);
  }

  @Override
  public void injectMembers(PodcastShowActivity instance) {
    // Base fields are set through the base injector's helpers. eventTracker must be set here
    // because onCreate passes it to the episode click listener right after injection.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    // The remaining fields are package-visible on the activity, which the direct assignments in
    // the helpers below rely on.
    injectContentManager(instance, contentManagerProvider.get());
    injectEpisodePresenter(instance, episodePresenterProvider.get());
    injectMusicProvider(instance, musicProvider.get());
    injectSsoApi(instance, ssoApiProvider.get());
    injectBookmarkService(instance, bookmarkServiceProvider.get());
  }

  /**
   * Each helper assigns one field as given, with no null check.
   */
  public static void injectContentManager(PodcastShowActivity instance,
      ContentManager contentManager) {
    instance.contentManager = contentManager;
  }

  public static void injectEpisodePresenter(PodcastShowActivity instance,
      PodcastShowPresenter episodePresenter) {
    instance.episodePresenter = episodePresenter;
  }

  public static void injectMusicProvider(PodcastShowActivity instance,
      MusicProvider musicProvider) {
    instance.musicProvider = musicProvider;
  }

  public static void injectSsoApi(PodcastShowActivity instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }

  public static void injectBookmarkService(PodcastShowActivity instance,
      BookmarkService bookmarkService) {
    instance.bookmarkService = bookmarkService;
  }
}
