/*
 * Fills TopicFeedFragment's injected fields from six providers. injectMembers first sets the five
 * fields declared on FeedBaseFragment, through FeedBaseFragment_MembersInjector, and then the
 * three declared on TopicFeedFragment. The content manager and settings providers each feed one
 * base field and one subclass field, and get is called separately for each.
 */
package com.zennoren.app.ui.main.topic.landing;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.channel.FeedBaseFragment_MembersInjector;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicFeedFragment_MembersInjector implements MembersInjector<TopicFeedFragment> {
  private final Provider<ContentManager> topicFeedContentManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  /**
   * This provides the SectionMetaDataCache that fills the base field named colorLookupService.
   * TopicFeedFragment hands that field to its teaser delegate.
   */
  private final Provider<SectionMetaDataCache> colorLookupServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<TopicPresenter> topicPresenterProvider;

  public TopicFeedFragment_MembersInjector(
      Provider<ContentManager> topicFeedContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<TopicPresenter> topicPresenterProvider) {
    this.topicFeedContentManagerProvider = topicFeedContentManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.colorLookupServiceProvider = colorLookupServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.topicPresenterProvider = topicPresenterProvider;
  }

  public static MembersInjector<TopicFeedFragment> create(
      Provider<ContentManager> topicFeedContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<TopicPresenter> topicPresenterProvider) {
    // Static factory that does the same as the constructor.
    return new TopicFeedFragment_MembersInjector(topicFeedContentManagerProvider, settingsManagerProvider, persistentDataServiceProvider, colorLookupServiceProvider, eventTrackerProvider, topicPresenterProvider);
  }

  @Override
  public void injectMembers(TopicFeedFragment instance) {
    // Base-class fields are set before the subclass fields, so the subclass values are written
    // last.
    FeedBaseFragment_MembersInjector.injectContentManager(instance, topicFeedContentManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectColorLookupService(instance, colorLookupServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectTopicPresenter(instance, topicPresenterProvider.get());
    // A second get on the content manager provider fills the fragment's own field. Whether it is
    // the same instance as the base one depends on the provider's scope.
    injectTopicFeedContentManager(instance, topicFeedContentManagerProvider.get());
    // The settings provider likewise fills both the base field and this class's own
    // settingsManager. The fragment passes its own field to the teaser delegate.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectTopicPresenter(TopicFeedFragment instance, TopicPresenter topicPresenter) {
    instance.topicPresenter = topicPresenter;
  }

  public static void injectTopicFeedContentManager(TopicFeedFragment instance,
      ContentManager topicFeedContentManager) {
    instance.topicFeedContentManager = topicFeedContentManager;
  }

  public static void injectSettingsManager(TopicFeedFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
