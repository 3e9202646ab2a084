/*
 * Fills the injected fields of a WatchFeedFragment from six providers. The five fields declared in
 * FeedBaseFragment are set first through that class's static injectors, and then this class sets
 * the fragment's own presenter, content manager and settings manager. The content manager and
 * settings manager providers each feed two fields, one in the base class and one in the subclass,
 * with a separate get() call for each.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchFeedFragment_MembersInjector implements MembersInjector<WatchFeedFragment> {
  private final Provider<ContentManager> watchContentManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<SectionMetaDataCache> colorLookupServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<WatchPresenter> watchPresenterProvider;

  public WatchFeedFragment_MembersInjector(Provider<ContentManager> watchContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<WatchPresenter> watchPresenterProvider) {
    this.watchContentManagerProvider = watchContentManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.colorLookupServiceProvider = colorLookupServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.watchPresenterProvider = watchPresenterProvider;
  }

  /**
   * Static factory that takes the same six providers, in the same order, as the constructor.
   */
  public static MembersInjector<WatchFeedFragment> create(
      Provider<ContentManager> watchContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<WatchPresenter> watchPresenterProvider) {
    return new WatchFeedFragment_MembersInjector(watchContentManagerProvider, settingsManagerProvider, persistentDataServiceProvider, colorLookupServiceProvider, eventTrackerProvider, watchPresenterProvider);
  }

  @Override
  public void injectMembers(WatchFeedFragment instance) {
    // Each provider is asked for its value only when injectMembers runs, not when this injector is
    // built.
    com.zennoren.app.ui.main.channel.FeedBaseFragment_MembersInjector.injectContentManager(instance, watchContentManagerProvider.get());
    com.zennoren.app.ui.main.channel.FeedBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    com.zennoren.app.ui.main.channel.FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    com.zennoren.app.ui.main.channel.FeedBaseFragment_MembersInjector.injectColorLookupService(instance, colorLookupServiceProvider.get());
    com.zennoren.app.ui.main.channel.FeedBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    // The subclass fields are set after all base-class fields.
    injectWatchPresenter(instance, watchPresenterProvider.get());
    // Whether this second get() returns the same object as the one given to the base class depends
    // on the provider's scope.
    injectWatchContentManager(instance, watchContentManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * These static setters write the fragment's package-visible fields directly, which is why those
   * fields in WatchFeedFragment are not private.
   */
  public static void injectWatchPresenter(WatchFeedFragment instance,
      WatchPresenter watchPresenter) {
    instance.watchPresenter = watchPresenter;
  }

  public static void injectWatchContentManager(WatchFeedFragment instance,
      ContentManager watchContentManager) {
    instance.watchContentManager = watchContentManager;
  }

  public static void injectSettingsManager(WatchFeedFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
