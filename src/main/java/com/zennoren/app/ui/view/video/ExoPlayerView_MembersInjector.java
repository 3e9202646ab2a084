/*
 * Implements Dagger's MembersInjector for the player view: each injectMembers call takes a fresh
 * EventTracker from the provider and writes it into the view's package-visible field. The static
 * injectEventTracker lets a component set that field directly.
 */
package com.zennoren.app.ui.view.video;

import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExoPlayerView_MembersInjector implements MembersInjector<ExoPlayerView> {
  private final Provider<EventTracker> eventTrackerProvider;

  public ExoPlayerView_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<ExoPlayerView> create(Provider<EventTracker> eventTrackerProvider) {
    return new ExoPlayerView_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(ExoPlayerView instance) {
    // Whether get() returns a shared tracker or a new one depends on the provider's binding scope.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectEventTracker(ExoPlayerView instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
