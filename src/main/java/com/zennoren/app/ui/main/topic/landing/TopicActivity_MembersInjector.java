/*
 * Fills TopicActivity's injected fields from providers. injectMembers first sets the two
 * base-activity fields, the event tracker and the persistent data service, through
 * BaseActivity_MembersInjector. It then sets this class's presenter and topic event tracker. One
 * EventTracker provider feeds both tracker fields, and get is called separately for each.
 */
package com.zennoren.app.ui.main.topic.landing;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicActivity_MembersInjector implements MembersInjector<TopicActivity> {
  private final Provider<EventTracker> topicEventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<EvneBexPresenter> evneBexPresenterProvider;

  public TopicActivity_MembersInjector(Provider<EventTracker> topicEventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<EvneBexPresenter> evneBexPresenterProvider) {
    this.topicEventTrackerProvider = topicEventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.evneBexPresenterProvider = evneBexPresenterProvider;
  }

  public static MembersInjector<TopicActivity> create(
      Provider<EventTracker> topicEventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<EvneBexPresenter> evneBexPresenterProvider) {
    // Static factory that does the same as the constructor.
    return new TopicActivity_MembersInjector(topicEventTrackerProvider, persistentDataServiceProvider, evneBexPresenterProvider);
  }

  @Override
  public void injectMembers(TopicActivity instance) {
    // Base-class fields are set before the subclass fields.
    BaseActivity_MembersInjector.injectEventTracker(instance, topicEventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectEvneBexPresenter(instance, evneBexPresenterProvider.get());
    // A second get on the same provider. Whether both fields hold the same tracker depends on that
    // provider's scope.
    injectTopicEventTracker(instance, topicEventTrackerProvider.get());
  }

  public static void injectEvneBexPresenter(TopicActivity instance,
      Object evneBexPresenter) {
    // The parameter is an Object and is cast here, so an argument of any other type throws
    // ClassCastException.
    instance.evneBexPresenter = (EvneBexPresenter) evneBexPresenter;
  }

  public static void injectTopicEventTracker(TopicActivity instance,
      EventTracker topicEventTracker) {
    instance.topicEventTracker = topicEventTracker;
  }
}
