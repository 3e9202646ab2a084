/*
 * Fills the injectable fields of a LatestNewsFeedFragment from nine Dagger providers. Nothing is
 * resolved when the injector is built; every provider is read only inside injectMembers. That
 * method first sets the fields owned by the base feed fragment through
 * FeedBaseFragment_MembersInjector's static setters, then sets the fragment's own fields through
 * the static setters below. The content-manager and settings-manager providers are each read
 * twice, once for the base setter and once for the subclass setter.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LatestNewsFeedFragment_MembersInjector
    implements MembersInjector<LatestNewsFeedFragment> {
  /**
   * One provider feeds two targets: the base fragment's content manager and the fragment's
   * latestNewsContentManager field.
   */
  private final Provider<ContentManager> contentManagerAndLatestNewsContentManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  /**
   * Supplies the SectionMetaDataCache handed to the base setter injectColorLookupService.
   */
  private final Provider<SectionMetaDataCache> colorLookupServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<LatestNewsPresenter> channelPresenterProvider;

  private final Provider<MusicProvider> musicProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  /**
   * Only stores the providers; no get() runs here, so the bindings are not resolved until
   * injectMembers.
   */
  public LatestNewsFeedFragment_MembersInjector(
      Provider<ContentManager> contentManagerAndLatestNewsContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LatestNewsPresenter> channelPresenterProvider,
      Provider<MusicProvider> musicProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    this.contentManagerAndLatestNewsContentManagerProvider =
        contentManagerAndLatestNewsContentManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.colorLookupServiceProvider = colorLookupServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.channelPresenterProvider = channelPresenterProvider;
    this.musicProvider = musicProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static MembersInjector<LatestNewsFeedFragment> create(
      Provider<ContentManager> contentManagerAndLatestNewsContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LatestNewsPresenter> channelPresenterProvider,
      Provider<MusicProvider> musicProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    return new LatestNewsFeedFragment_MembersInjector(
        contentManagerAndLatestNewsContentManagerProvider,
        settingsManagerProvider,
        persistentDataServiceProvider,
        colorLookupServiceProvider,
        eventTrackerProvider,
        channelPresenterProvider,
        musicProvider,
        ssoApiProvider,
        bookmarkServiceProvider);
  }

  @Override
  public void injectMembers(LatestNewsFeedFragment instance) {
    FeedBaseFragment_MembersInjector.injectContentManager(
        instance, contentManagerAndLatestNewsContentManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectSettingsManager(
        instance, settingsManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectPersistentDataService(
        instance, persistentDataServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectColorLookupService(
        instance, colorLookupServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectChannelPresenter(instance, channelPresenterProvider.get());
    // Second get() on the same provider used for the base content manager; whether both fields
    // receive one instance depends on how that binding is scoped.
    injectLatestNewsContentManager(
        instance, contentManagerAndLatestNewsContentManagerProvider.get());
    // A separate call from the base setter above: this one writes settingsManager through the
    // LatestNewsFeedFragment type with a fresh get() from the same provider.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectMusicProvider(instance, musicProvider.get());
    injectSsoApi(instance, ssoApiProvider.get());
    injectBookmarkService(instance, bookmarkServiceProvider.get());
  }

  /**
   * Each static setter below is a plain field assignment, so the target fields must be visible
   * from this package and are not checked for null.
   */
  public static void injectChannelPresenter(
      LatestNewsFeedFragment instance, LatestNewsPresenter channelPresenter) {
    instance.channelPresenter = channelPresenter;
  }

  public static void injectLatestNewsContentManager(
      LatestNewsFeedFragment instance, ContentManager latestNewsContentManager) {
    instance.latestNewsContentManager = latestNewsContentManager;
  }

  public static void injectSettingsManager(
      LatestNewsFeedFragment instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectMusicProvider(
      LatestNewsFeedFragment instance, MusicProvider musicProvider) {
    instance.musicProvider = musicProvider;
  }

  public static void injectSsoApi(LatestNewsFeedFragment instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }

  public static void injectBookmarkService(
      LatestNewsFeedFragment instance, BookmarkService bookmarkService) {
    instance.bookmarkService = bookmarkService;
  }
}
