/*
 * Dagger factory for HomeFragmentViewModel, which takes three use cases (landing, component and
 * carousel landing), a dispatcher provider, a network status tracker, a home repository and the
 * Application. Each dependency is held as a provider and resolved only when get runs, so creating
 * the factory builds no dependency. get resolves all seven in a fixed order and passes them to
 * newInstance, which forwards them to the view model constructor, so each call yields a new
 * instance. create and the public constructor build the same factory.
 */
package com.zennoren.cna.screen.home.viewmodel;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.zennoren.cna.screen.home.domain.repository.HomeRepository;
import com.zennoren.cna.screen.home.domain.usecase.CarouselLandingApiUseCase;
import com.zennoren.cna.screen.home.domain.usecase.ComponentApiUseCase;
import com.zennoren.cna.screen.home.domain.usecase.LandingApiUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  private final Provider<LandingApiUseCase> landingApiUseCaseProvider;

  private final Provider<ComponentApiUseCase> componentApiUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The carousel and landing use cases are both built from the LandingApiRepository type, as their
   * factories show. Whether they share one repository instance depends on that binding's scope.
   */
  private final Provider<CarouselLandingApiUseCase> carouselLandingApiUseCaseProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public HomeFragmentViewModel_Factory(Provider<LandingApiUseCase> landingApiUseCaseProvider,
      Provider<ComponentApiUseCase> componentApiUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<CarouselLandingApiUseCase> carouselLandingApiUseCaseProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<Application> applicationProvider) {
    this.landingApiUseCaseProvider = landingApiUseCaseProvider;
    this.componentApiUseCaseProvider = componentApiUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.carouselLandingApiUseCaseProvider = carouselLandingApiUseCaseProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    // Dependencies are resolved left to right in constructor order. If any provider throws, the
    // remaining ones are skipped and the exception reaches the caller with no view model built.
    return newInstance(landingApiUseCaseProvider.get(), componentApiUseCaseProvider.get(), dispatchersProvider.get(), carouselLandingApiUseCaseProvider.get(), networkStatusTrackerProvider.get(), homeRepositoryProvider.get(), applicationProvider.get());
  }

  public static HomeFragmentViewModel_Factory create(
      Provider<LandingApiUseCase> landingApiUseCaseProvider,
      Provider<ComponentApiUseCase> componentApiUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<CarouselLandingApiUseCase> carouselLandingApiUseCaseProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<Application> applicationProvider) {
    return new HomeFragmentViewModel_Factory(landingApiUseCaseProvider, componentApiUseCaseProvider, dispatchersProvider, carouselLandingApiUseCaseProvider, networkStatusTrackerProvider, homeRepositoryProvider, applicationProvider);
  }

  /**
   * Static, so code that already holds the seven dependencies can build the view model without any
   * provider.
   */
  public static HomeFragmentViewModel newInstance(LandingApiUseCase landingApiUseCase,
      ComponentApiUseCase componentApiUseCase, DispatcherProvider dispatchers,
      CarouselLandingApiUseCase carouselLandingApiUseCase,
      NetworkStatusTracker networkStatusTracker, HomeRepository homeRepository,
      Application application) {
    return new HomeFragmentViewModel(landingApiUseCase, componentApiUseCase, dispatchers, carouselLandingApiUseCase, networkStatusTracker, homeRepository, application);
  }
}
