/*
 * Fills a MyNewsFeedFragment's injectable fields from seven providers. injectMembers first sets
 * the base-class fields through FeedBaseFragment_MembersInjector, then sets the fragment's own
 * fields through the static inject methods below. Four providers serve two fields each. The
 * content manager, section cache, settings and event tracker providers each have get() called
 * twice, once for the base field and once for the fragment's field. Whether both fields end up
 * with the same instance therefore depends on how each provider is scoped, not on this class.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsPresenter;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyNewsFeedFragment_MembersInjector implements MembersInjector<MyNewsFeedFragment> {
  /**
   * Feeds both the base content manager field and the fragment's newsContentManager field.
   */
  private final Provider<ContentManager> contentManagerAndNewsContentManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  /**
   * One SectionMetaDataCache provider serves two fields: the base injectColorLookupService slot
   * and the fragment's sectionMetaDataCache field.
   */
  private final Provider<SectionMetaDataCache> colorLookupServiceAndSectionMetaDataCacheProvider;

  /**
   * Feeds both the base event tracker field and the fragment's newsEventTracker field.
   */
  private final Provider<EventTracker> eventTrackerAndNewsEventTrackerProvider;

  private final Provider<MyNewsFeedPresenter> myNewsFeedPresenterProvider;

  private final Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public MyNewsFeedFragment_MembersInjector(
      Provider<ContentManager> contentManagerAndNewsContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceAndSectionMetaDataCacheProvider,
      Provider<EventTracker> eventTrackerAndNewsEventTrackerProvider,
      Provider<MyNewsFeedPresenter> myNewsFeedPresenterProvider,
      Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider) {
    this.contentManagerAndNewsContentManagerProvider = contentManagerAndNewsContentManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.colorLookupServiceAndSectionMetaDataCacheProvider = colorLookupServiceAndSectionMetaDataCacheProvider;
    this.eventTrackerAndNewsEventTrackerProvider = eventTrackerAndNewsEventTrackerProvider;
    this.myNewsFeedPresenterProvider = myNewsFeedPresenterProvider;
    this.proposedTopicsPresenterProvider = proposedTopicsPresenterProvider;
  }

  /**
   * Static entry point that wraps the seven providers in a new injector; it has the same parameter
   * order as the constructor.
   */
  public static MembersInjector<MyNewsFeedFragment> create(
      Provider<ContentManager> contentManagerAndNewsContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceAndSectionMetaDataCacheProvider,
      Provider<EventTracker> eventTrackerAndNewsEventTrackerProvider,
      Provider<MyNewsFeedPresenter> myNewsFeedPresenterProvider,
      Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider) {
    return new MyNewsFeedFragment_MembersInjector(contentManagerAndNewsContentManagerProvider, settingsManagerProvider, persistentDataServiceProvider, colorLookupServiceAndSectionMetaDataCacheProvider, eventTrackerAndNewsEventTrackerProvider, myNewsFeedPresenterProvider, proposedTopicsPresenterProvider);
  }

  @Override
  public void injectMembers(MyNewsFeedFragment instance) {
    // Base-class fields are set before the subclass fields, so the fragment's own assignments run
    // last.
    FeedBaseFragment_MembersInjector.injectContentManager(instance, contentManagerAndNewsContentManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectColorLookupService(instance, colorLookupServiceAndSectionMetaDataCacheProvider.get());
    FeedBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerAndNewsEventTrackerProvider.get());
    injectMyNewsFeedPresenter(instance, myNewsFeedPresenterProvider.get());
    injectProposedTopicsPresenter(instance, proposedTopicsPresenterProvider.get());
    // A second get() on the content manager provider, this time for the subclass field.
    injectNewsContentManager(instance, contentManagerAndNewsContentManagerProvider.get());
    injectSectionMetaDataCache(instance, colorLookupServiceAndSectionMetaDataCacheProvider.get());
    // The settings provider is read again and written through this class's injectSettingsManager,
    // which assigns MyNewsFeedFragment's settingsManager directly.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectNewsEventTracker(instance, eventTrackerAndNewsEventTrackerProvider.get());
  }

  /**
   * Each static inject method is a bare field assignment with no null check, so passing null
   * leaves the field null.
   */
  public static void injectMyNewsFeedPresenter(MyNewsFeedFragment instance,
      MyNewsFeedPresenter myNewsFeedPresenter) {
    instance.myNewsFeedPresenter = myNewsFeedPresenter;
  }

  public static void injectProposedTopicsPresenter(MyNewsFeedFragment instance,
      ProposedTopicsPresenter proposedTopicsPresenter) {
    instance.proposedTopicsPresenter = proposedTopicsPresenter;
  }

  public static void injectNewsContentManager(MyNewsFeedFragment instance,
      ContentManager newsContentManager) {
    instance.newsContentManager = newsContentManager;
  }

  public static void injectSectionMetaDataCache(MyNewsFeedFragment instance,
      SectionMetaDataCache sectionMetaDataCache) {
    instance.sectionMetaDataCache = sectionMetaDataCache;
  }

  public static void injectSettingsManager(MyNewsFeedFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectNewsEventTracker(MyNewsFeedFragment instance,
      EventTracker newsEventTracker) {
    instance.newsEventTracker = newsEventTracker;
  }
}
