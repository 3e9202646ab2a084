/*
 * Builds UserProfileViewModel instances for Dagger. It keeps one provider each for the dispatcher
 * provider, profile repository, network status tracker and Application. get() resolves all four in
 * that order and passes them to newInstance(), the one place that calls the constructor. create()
 * is the static entry point for building the factory from providers.
 */
package com.zennoren.cna.screen.profile.viewmodel;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.zennoren.cna.screen.profile.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Holds the providers as given; no dependency is created here, only when get() runs.
   */
  public UserProfileViewModel_Factory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Each call produces a separate view model. Whether the repository, tracker or Application
    // instances are shared between calls depends on the scopes behind their providers.
    return newInstance(dispatchersProvider.get(), userProfileRepositoryProvider.get(), networkStatusTrackerProvider.get(), applicationProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    return new UserProfileViewModel_Factory(dispatchersProvider, userProfileRepositoryProvider, networkStatusTrackerProvider, applicationProvider);
  }

  /**
   * Takes resolved values, so callers can build the view model directly, for example with a stub
   * network tracker.
   */
  public static UserProfileViewModel newInstance(DispatcherProvider dispatchers,
      UserProfileRepository userProfileRepository, NetworkStatusTracker networkStatusTracker,
      Application application) {
    return new UserProfileViewModel(dispatchers, userProfileRepository, networkStatusTracker, application);
  }
}
