/*
 * Sets the injected EventTracker field on a ListenFeedFragment. create wraps a Provider, and each
 * injectMembers call takes one tracker from it and hands it to the static setter. The setter
 * writes the field directly, which works because the field is protected and in the same package.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenFeedFragment_MembersInjector
    implements MembersInjector<ListenFeedFragment> {
  private final Provider<EventTracker> eventTrackerProvider;

  public ListenFeedFragment_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<ListenFeedFragment> create(
      Provider<EventTracker> eventTrackerProvider) {
    return new ListenFeedFragment_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(ListenFeedFragment instance) {
    // get() is called once per injection, so whether fragments share one tracker depends on the
    // provider's scope.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectEventTracker(ListenFeedFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
