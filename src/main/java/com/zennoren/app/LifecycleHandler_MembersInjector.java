/*
 * Fills the package-private eventTracker field of an existing LifecycleHandler. injectMembers()
 * takes one tracker from the provider and writes it through injectEventTracker(), which callers
 * that already hold a tracker can also use directly.
 */
package com.zennoren.app;

import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifecycleHandler_MembersInjector implements MembersInjector<LifecycleHandler> {
  private final Provider<EventTracker> eventTrackerProvider;

  public LifecycleHandler_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<LifecycleHandler> create(Provider<EventTracker> eventTrackerProvider) {
    return new LifecycleHandler_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(LifecycleHandler instance) {
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectEventTracker(LifecycleHandler instance, EventTracker eventTracker) {
    // This is a direct field write, which is why this class must live in the same package as
    // LifecycleHandler.
    instance.eventTracker = eventTracker;
  }
}
