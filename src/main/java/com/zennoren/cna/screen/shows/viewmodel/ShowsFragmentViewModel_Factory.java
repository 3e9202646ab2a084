/*
 * Produces ShowsFragmentViewModel instances for Dagger from six providers: the landing and
 * component use cases, a DispatcherProvider, a NetworkStatusTracker, a ShowsRepository and the
 * Application. create and the constructor only store the providers. get resolves each provider and
 * forwards the results to newInstance, which calls the view model constructor. Nothing is looked
 * up until get runs, so a failing binding shows up when a view model is created rather than when
 * the factory is built.
 */
package com.zennoren.cna.screen.shows.viewmodel;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.zennoren.cna.screen.shows.domain.usecase.ShowsComponentApiUseCase;
import com.zennoren.cna.screen.shows.domain.usecase.ShowsLandingApiUseCase;
import com.zennoren.cna.screen.shows.repository.ShowsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsFragmentViewModel_Factory implements Factory<ShowsFragmentViewModel> {
  /**
   * Providers are held instead of values, so each get obtains instances according to the scope of
   * each binding.
   */
  private final Provider<ShowsLandingApiUseCase> showsLandingApiUseCaseProvider;

  private final Provider<ShowsComponentApiUseCase> showsComponentApiUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<ShowsRepository> showsRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public ShowsFragmentViewModel_Factory(
      Provider<ShowsLandingApiUseCase> showsLandingApiUseCaseProvider,
      Provider<ShowsComponentApiUseCase> showsComponentApiUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<ShowsRepository> showsRepositoryProvider, Provider<Application> applicationProvider) {
    this.showsLandingApiUseCaseProvider = showsLandingApiUseCaseProvider;
    this.showsComponentApiUseCaseProvider = showsComponentApiUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.showsRepositoryProvider = showsRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShowsFragmentViewModel get() {
    // Each call resolves all six providers in constructor order, from the landing use case first
    // to the Application last, and builds a new view model object.
    return newInstance(showsLandingApiUseCaseProvider.get(), showsComponentApiUseCaseProvider.get(), dispatchersProvider.get(), networkStatusTrackerProvider.get(), showsRepositoryProvider.get(), applicationProvider.get());
  }

  public static ShowsFragmentViewModel_Factory create(
      Provider<ShowsLandingApiUseCase> showsLandingApiUseCaseProvider,
      Provider<ShowsComponentApiUseCase> showsComponentApiUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<ShowsRepository> showsRepositoryProvider, Provider<Application> applicationProvider) {
    return new ShowsFragmentViewModel_Factory(showsLandingApiUseCaseProvider, showsComponentApiUseCaseProvider, dispatchersProvider, networkStatusTrackerProvider, showsRepositoryProvider, applicationProvider);
  }

  /**
   * Static entry point for a caller that already holds every dependency. The arguments are passed
   * through unchanged, with no provider involved.
   */
  public static ShowsFragmentViewModel newInstance(
      ShowsLandingApiUseCase showsLandingApiUseCase,
      ShowsComponentApiUseCase showsComponentApiUseCase, DispatcherProvider dispatchersProvider,
      NetworkStatusTracker networkStatusTracker, ShowsRepository showsRepository,
      Application application) {
    // Argument order must match the ShowsFragmentViewModel constructor signature exactly.
    return new ShowsFragmentViewModel(showsLandingApiUseCase, showsComponentApiUseCase, dispatchersProvider, networkStatusTracker, showsRepository, application);
  }
}
