/*
 * Fills the presenter and event tracker fields of a ManageTopicFragment from two providers,
 * calling get() on each provider at injection time. injectMembers sets the presenter first and
 * then the tracker. The static inject methods let either field be set on its own.
 */
package com.zennoren.app.ui.main.topic.manage;

import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageTopicFragment_MembersInjector implements MembersInjector<ManageTopicFragment> {
  private final Provider<ManageTopicsNewPresenter> topicPresenterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ManageTopicFragment_MembersInjector(
      Provider<ManageTopicsNewPresenter> topicPresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.topicPresenterProvider = topicPresenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<ManageTopicFragment> create(
      Provider<ManageTopicsNewPresenter> topicPresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ManageTopicFragment_MembersInjector(topicPresenterProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(ManageTopicFragment instance) {
    injectTopicPresenter(instance, topicPresenterProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectTopicPresenter(ManageTopicFragment instance,
      Object topicPresenter) {
    // The parameter is an Object that gets cast, so any value that is not a
    // ManageTopicsNewPresenter fails with a ClassCastException.
    instance.topicPresenter = (ManageTopicsNewPresenter) topicPresenter;
  }

  public static void injectEventTracker(ManageTopicFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
