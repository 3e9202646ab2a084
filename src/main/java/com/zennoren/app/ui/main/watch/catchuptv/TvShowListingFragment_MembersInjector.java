/*
 * Fills the fragment's two injected fields from providers: injectMembers asks each provider for a
 * value on every call, presenter first and then event tracker, and writes the values straight into
 * the package-visible fields. The static inject methods set one field from a value already in
 * hand, and create builds an injector from the same two providers.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvShowListingFragment_MembersInjector implements MembersInjector<TvShowListingFragment> {
  private final Provider<TvShowListingPresenter> tvShowListingPresenterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public TvShowListingFragment_MembersInjector(
      Provider<TvShowListingPresenter> tvShowListingPresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.tvShowListingPresenterProvider = tvShowListingPresenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<TvShowListingFragment> create(
      Provider<TvShowListingPresenter> tvShowListingPresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new TvShowListingFragment_MembersInjector(tvShowListingPresenterProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(TvShowListingFragment instance) {
    // Calling get on each injection means that any reuse of instances is decided by the provider,
    // not by this class.
    injectTvShowListingPresenter(instance, tvShowListingPresenterProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectTvShowListingPresenter(TvShowListingFragment instance,
      TvShowListingPresenter tvShowListingPresenter) {
    instance.tvShowListingPresenter = tvShowListingPresenter;
  }

  public static void injectEventTracker(TvShowListingFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
