/*
 * Creates TvScheduleAdapter instances. The adapter has a no-argument constructor, so get() builds
 * one and then sets its event tracker through TvScheduleAdapter_MembersInjector.
 */
package com.zennoren.app.ui.main.tvschedules;

import com.zennoren.app.tracking.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvScheduleAdapter_Factory implements Factory<TvScheduleAdapter> {
  private final Provider<EventTracker> eventTrackerProvider;

  public TvScheduleAdapter_Factory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public TvScheduleAdapter get() {
    TvScheduleAdapter instance = new TvScheduleAdapter();
    TvScheduleAdapter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  public static TvScheduleAdapter_Factory create(Provider<EventTracker> eventTrackerProvider) {
    return new TvScheduleAdapter_Factory(eventTrackerProvider);
  }

  /**
   * Returns an adapter whose eventTracker is still unset; the caller must inject it separately.
   */
  public static TvScheduleAdapter newTvScheduleAdapter() {
    return new TvScheduleAdapter();
  }
}
