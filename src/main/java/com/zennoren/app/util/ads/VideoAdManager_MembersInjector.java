/*
 * Fills VideoAdManager's package-private eventTracker field from a provider, asking the provider
 * for a value on each injectMembers call.
 */
package com.zennoren.app.util.ads;

import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoAdManager_MembersInjector implements MembersInjector<VideoAdManager> {
  private final Provider<EventTracker> eventTrackerProvider;

  public VideoAdManager_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<VideoAdManager> create(Provider<EventTracker> eventTrackerProvider) {
    return new VideoAdManager_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(VideoAdManager instance) {
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it writes whatever it is given,
   * null included.
   */
  public static void injectEventTracker(VideoAdManager instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
