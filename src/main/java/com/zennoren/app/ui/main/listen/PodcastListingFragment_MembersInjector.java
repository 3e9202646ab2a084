/*
 * Sets the two @Inject fields of PodcastListingFragment from their providers. injectMembers asks
 * each provider for a value at call time and writes it straight into the fragment's
 * package-visible field, which is why those fields cannot be private. The static per-field methods
 * let a single field be set without a whole injector.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastListingFragment_MembersInjector implements MembersInjector<PodcastListingFragment> {
  /**
   * Holds providers rather than instances. Each injectMembers call asks them again, and whether
   * they return the same object depends on their binding.
   */
  private final Provider<PodcastShowsPresenter> tvShowListingPresenterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public PodcastListingFragment_MembersInjector(
      Provider<PodcastShowsPresenter> tvShowListingPresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.tvShowListingPresenterProvider = tvShowListingPresenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<PodcastListingFragment> create(
      Provider<PodcastShowsPresenter> tvShowListingPresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PodcastListingFragment_MembersInjector(tvShowListingPresenterProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(PodcastListingFragment instance) {
    injectTvShowListingPresenter(instance, tvShowListingPresenterProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectTvShowListingPresenter(PodcastListingFragment instance,
      PodcastShowsPresenter tvShowListingPresenter) {
    instance.tvShowListingPresenter = tvShowListingPresenter;
  }

  public static void injectEventTracker(PodcastListingFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
