/*
 * Injects the dependencies of a bookmarks feed fragment: it holds one provider per dependency and,
 * on injectMembers, pulls a value from each and assigns it to the fragment. The fields inherited
 * from the feed base class are filled first, through the base class's injector, and then the
 * fragment's own fields are filled through the static inject methods below. Each of these static
 * methods writes straight to a field, so those fields must be visible from this package. The
 * content manager and settings manager providers each feed two fields, one in the base class and
 * one in the fragment.
 */
package com.zennoren.app.ui.main.bookmark;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.channel.FeedBaseFragment_MembersInjector;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarksFragment_MembersInjector implements MembersInjector<BookmarksFragment> {
  /**
   * Feeds both the inherited content manager field and the fragment's own bookmark content manager
   * field.
   */
  private final Provider<ContentManager> bookMarkContentManagerAndContentManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  /**
   * Supplies the SectionMetaDataCache that fills the base class's color lookup service field.
   */
  private final Provider<SectionMetaDataCache> colorLookupServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<BookmarksFeedPresenter> bookmarksFeedPresenterProvider;

  private final Provider<MusicProvider> musicProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers calls get().
   */
  public BookmarksFragment_MembersInjector(
      Provider<ContentManager> bookMarkContentManagerAndContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<BookmarksFeedPresenter> bookmarksFeedPresenterProvider,
      Provider<MusicProvider> musicProvider, Provider<SsoApi> ssoApiProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    this.bookMarkContentManagerAndContentManagerProvider = bookMarkContentManagerAndContentManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.colorLookupServiceProvider = colorLookupServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.bookmarksFeedPresenterProvider = bookmarksFeedPresenterProvider;
    this.musicProvider = musicProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, so callers can build the
   * injector without calling new.
   */
  public static MembersInjector<BookmarksFragment> create(
      Provider<ContentManager> bookMarkContentManagerAndContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<BookmarksFeedPresenter> bookmarksFeedPresenterProvider,
      Provider<MusicProvider> musicProvider, Provider<SsoApi> ssoApiProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    return new BookmarksFragment_MembersInjector(bookMarkContentManagerAndContentManagerProvider, settingsManagerProvider, persistentDataServiceProvider, colorLookupServiceProvider, eventTrackerProvider, bookmarksFeedPresenterProvider, musicProvider, ssoApiProvider, bookmarkServiceProvider);
  }

  /**
   * Each get() is a separate call, so whether two fields fed by one provider end up holding the
   * same object depends on that provider's scope.
   */
  @Override
  public void injectMembers(BookmarksFragment instance) {
    // Base-class fields are filled before the subclass's own fields, matching the order in which
    // the fragment's class hierarchy declares them.
    FeedBaseFragment_MembersInjector.injectContentManager(instance, bookMarkContentManagerAndContentManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectColorLookupService(instance, colorLookupServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectBookmarksFeedPresenter(instance, bookmarksFeedPresenterProvider.get());
    // Second get() on the content manager provider, for the fragment's own field rather than the
    // inherited one.
    injectBookMarkContentManager(instance, bookMarkContentManagerAndContentManagerProvider.get());
    // This calls the injectSettingsManager method of this class, not the base injector's, so the
    // fragment's own settingsManager field is set as well.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectMusicProvider(instance, musicProvider.get());
    injectSsoApi(instance, ssoApiProvider.get());
    injectBookmarkService(instance, bookmarkServiceProvider.get());
  }

  /**
   * Assigns the field directly; there is no null check, so a null argument leaves the field null.
   */
  public static void injectBookmarksFeedPresenter(BookmarksFragment instance,
      BookmarksFeedPresenter bookmarksFeedPresenter) {
    instance.bookmarksFeedPresenter = bookmarksFeedPresenter;
  }

  public static void injectBookMarkContentManager(BookmarksFragment instance,
      ContentManager bookMarkContentManager) {
    instance.bookMarkContentManager = bookMarkContentManager;
  }

  /**
   * Shares its name with the base injector's method, but this one writes the BookmarksFragment
   * field.
   */
  public static void injectSettingsManager(BookmarksFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectMusicProvider(BookmarksFragment instance,
      MusicProvider musicProvider) {
    instance.musicProvider = musicProvider;
  }

  public static void injectSsoApi(BookmarksFragment instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }

  public static void injectBookmarkService(BookmarksFragment instance,
      BookmarkService bookmarkService) {
    instance.bookmarkService = bookmarkService;
  }
}
