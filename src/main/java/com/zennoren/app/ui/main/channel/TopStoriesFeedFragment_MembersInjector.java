/*
 * Fills the injected fields of a TopStoriesFeedFragment through Dagger's MembersInjector
 * interface. It holds one Provider per dependency, given to the constructor or to create.
 * injectMembers pulls values from these providers in a fixed order. First come the five fields
 * declared by FeedBaseFragment, set through that class's static inject methods; then come the
 * three fields declared on TopStoriesFeedFragment. The static inject methods only assign a field
 * and can also be called on their own.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopStoriesFeedFragment_MembersInjector implements MembersInjector<TopStoriesFeedFragment> {
  private final Provider<ContentManager> topStoriesContentManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  /**
   * The SectionMetaDataCache from this provider lands in the base class's colorLookupService
   * field, which TopStoriesFeedFragment hands to its feed delegates.
   */
  private final Provider<SectionMetaDataCache> colorLookupServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<TopStoriesPresenter> topStoriesPresenterProvider;

  public TopStoriesFeedFragment_MembersInjector(Provider<ContentManager> topStoriesContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<TopStoriesPresenter> topStoriesPresenterProvider) {
    this.topStoriesContentManagerProvider = topStoriesContentManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.colorLookupServiceProvider = colorLookupServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.topStoriesPresenterProvider = topStoriesPresenterProvider;
  }

  /**
   * Does the same as calling the constructor, but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<TopStoriesFeedFragment> create(
      Provider<ContentManager> topStoriesContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<TopStoriesPresenter> topStoriesPresenterProvider) {
    return new TopStoriesFeedFragment_MembersInjector(topStoriesContentManagerProvider, settingsManagerProvider, persistentDataServiceProvider, colorLookupServiceProvider, eventTrackerProvider, topStoriesPresenterProvider);
  }

  @Override
  public void injectMembers(TopStoriesFeedFragment instance) {
    // The content-manager and settings providers each feed both a base-class field and a subclass
    // field. Each field gets its own get() call, so the two fields hold the same object only if
    // the binding returns a shared instance.
    FeedBaseFragment_MembersInjector.injectContentManager(instance, topStoriesContentManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectColorLookupService(instance, colorLookupServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    // These are the fields declared on TopStoriesFeedFragment; its onCreate runs injection before
    // building delegates, which read two of them.
    injectTopStoriesPresenter(instance, topStoriesPresenterProvider.get());
    injectTopStoriesContentManager(instance, topStoriesContentManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectTopStoriesPresenter(TopStoriesFeedFragment instance,
      TopStoriesPresenter topStoriesPresenter) {
    // Direct field assignment needs at least package visibility, which is why the fragment's
    // injected fields are not private and this class sits in the same package.
    instance.topStoriesPresenter = topStoriesPresenter;
  }

  public static void injectTopStoriesContentManager(TopStoriesFeedFragment instance,
      ContentManager topStoriesContentManager) {
    instance.topStoriesContentManager = topStoriesContentManager;
  }

  public static void injectSettingsManager(TopStoriesFeedFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
