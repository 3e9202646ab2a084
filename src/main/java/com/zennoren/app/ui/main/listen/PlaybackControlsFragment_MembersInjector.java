/*
 * Sets the injected EventTracker field on a PlaybackControlsFragment. create wraps a Provider, and
 * each injectMembers call takes one tracker from it and passes it to the static setter. The setter
 * writes the protected field directly, which works because it is in the same package.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackControlsFragment_MembersInjector
    implements MembersInjector<PlaybackControlsFragment> {
  private final Provider<EventTracker> eventTrackerProvider;

  public PlaybackControlsFragment_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<PlaybackControlsFragment> create(
      Provider<EventTracker> eventTrackerProvider) {
    return new PlaybackControlsFragment_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(PlaybackControlsFragment instance) {
    // get() is called once per injection, so whether fragments share one tracker depends on the
    // provider's scope.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectEventTracker(PlaybackControlsFragment instance, EventTracker eventTracker) {
    // This overwrites any tracker already set, so after repeated injection the latest one stays.
    instance.eventTracker = eventTracker;
  }
}
