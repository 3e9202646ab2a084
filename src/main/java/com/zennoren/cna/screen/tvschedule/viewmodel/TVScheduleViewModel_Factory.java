/*
 * Builds TVScheduleViewModel for Dagger from a coroutine dispatcher source, the TV schedule
 * repository, a network status tracker and the Application. get reads each provider once and
 * forwards the values to newInstance, which calls the constructor. The class keeps nothing but
 * these four providers, so it can be shared.
 */
package com.zennoren.cna.screen.tvschedule.viewmodel;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.app.cna.player.data.repositoryImpl.TVScheduleRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVScheduleViewModel_Factory implements Factory<TVScheduleViewModel> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The dependency is the concrete TVScheduleRepositoryImpl, not an interface. The graph must
   * therefore bind that exact class, and tests cannot simply substitute another implementation
   * type.
   */
  private final Provider<TVScheduleRepositoryImpl> tvScheduleRepositoryImplProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<Application> applicationProvider;

  public TVScheduleViewModel_Factory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<TVScheduleRepositoryImpl> tvScheduleRepositoryImplProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.tvScheduleRepositoryImplProvider = tvScheduleRepositoryImplProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TVScheduleViewModel get() {
    // Providers are read in constructor-argument order, dispatcher first. If any of them throws,
    // the later ones are never called and no view model is created.
    return newInstance(dispatchersProvider.get(), tvScheduleRepositoryImplProvider.get(), networkStatusTrackerProvider.get(), applicationProvider.get());
  }

  public static TVScheduleViewModel_Factory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<TVScheduleRepositoryImpl> tvScheduleRepositoryImplProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    // create only wraps the constructor, with the same four providers in the same order.
    return new TVScheduleViewModel_Factory(dispatchersProvider, tvScheduleRepositoryImplProvider, networkStatusTrackerProvider, applicationProvider);
  }

  /**
   * Keep this argument list in step with the TVScheduleViewModel constructor. The fields, get and
   * create all mirror its order.
   */
  public static TVScheduleViewModel newInstance(DispatcherProvider dispatchers,
      TVScheduleRepositoryImpl tvScheduleRepositoryImpl,
      NetworkStatusTracker networkStatusTracker, Application application) {
    return new TVScheduleViewModel(dispatchers, tvScheduleRepositoryImpl, networkStatusTracker, application);
  }
}
