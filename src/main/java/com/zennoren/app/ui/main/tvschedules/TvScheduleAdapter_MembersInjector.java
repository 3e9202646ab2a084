/*
 * Sets the event tracker field of an existing TvScheduleAdapter from a provider. injectMembers
 * reads the provider on each call and passes the value to the static injectEventTracker, which
 * TvScheduleAdapter_Factory also uses.
 */
package com.zennoren.app.ui.main.tvschedules;

import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvScheduleAdapter_MembersInjector implements MembersInjector<TvScheduleAdapter> {
  private final Provider<EventTracker> eventTrackerProvider;

  public TvScheduleAdapter_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<TvScheduleAdapter> create(Provider<EventTracker> eventTrackerProvider) {
    return new TvScheduleAdapter_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(TvScheduleAdapter instance) {
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectEventTracker(TvScheduleAdapter instance, EventTracker eventTracker) {
    // A direct field write with no null check; a second call replaces the tracker.
    instance.eventTracker = eventTracker;
  }
}
