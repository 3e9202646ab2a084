/*
 * Fills FeedBaseFragment's injected fields from five providers. Each injectMembers call takes one
 * value from every provider and assigns it straight to the matching field, so whether instances
 * are shared depends on the providers. The static per-field methods assign a single field and can
 * be called on their own.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBaseFragment_MembersInjector
    implements MembersInjector<FeedBaseFragment> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<SectionMetaDataCache> colorLookupServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public FeedBaseFragment_MembersInjector(
      Provider<ContentManager> contentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.colorLookupServiceProvider = colorLookupServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Static factory that returns the same injector the constructor would build.
   */
  public static MembersInjector<FeedBaseFragment> create(
      Provider<ContentManager> contentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new FeedBaseFragment_MembersInjector(contentManagerProvider, settingsManagerProvider, persistentDataServiceProvider, colorLookupServiceProvider, eventTrackerProvider);
  }

  /**
   * Calls get on each provider once per fragment, in the fixed order content, settings, persistent
   * data, section metadata, event tracker.
   */
  @Override
  public void injectMembers(FeedBaseFragment instance) {
    injectContentManager(instance, contentManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectColorLookupService(instance, colorLookupServiceProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Writes the field directly, which is why the target fields are not private.
   */
  public static void injectContentManager(FeedBaseFragment instance,
      ContentManager contentManager) {
    instance.contentManager = contentManager;
  }

  public static void injectSettingsManager(FeedBaseFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectPersistentDataService(FeedBaseFragment instance,
      PersistentDataService persistentDataService) {
    instance.persistentDataService = persistentDataService;
  }

  /**
   * The SectionMetaDataCache value goes into the field named colorLookupService.
   */
  public static void injectColorLookupService(FeedBaseFragment instance,
      SectionMetaDataCache colorLookupService) {
    instance.colorLookupService = colorLookupService;
  }

  public static void injectEventTracker(FeedBaseFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
