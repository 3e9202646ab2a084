/*
 * Builds SignUpViewModel for Dagger from six dependencies: API services, the signup and
 * user-profile repositories, a coroutine dispatcher source, a network status tracker and the
 * Application. get reads each provider once, in declaration order, and passes the values to
 * newInstance, which calls the constructor. create does the same work as the public constructor
 * and only wraps it.
 */
package com.zennoren.cna.screen.signup.viewmodel;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.zennoren.cna.config.network.ApiServices;
import com.zennoren.cna.screen.profile.repository.UserProfileRepository;
import com.zennoren.cna.screen.signup.repository.SignUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<SignUpRepository> signupRepositoryProvider;

  /**
   * Its value reaches the view model as the defaultDispatcher parameter, so it sets where the view
   * model's coroutines run.
   */
  private final Provider<DispatcherProvider> defaultDispatcherProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  /**
   * The view model takes the Application, not an Activity, so what it holds lives as long as the
   * process.
   */
  private final Provider<Application> applicationProvider;

  public SignUpViewModel_Factory(Provider<ApiServices> apiServicesProvider,
      Provider<SignUpRepository> signupRepositoryProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.signupRepositoryProvider = signupRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignUpViewModel get() {
    // The providers are invoked left to right in constructor-argument order. If one throws, the
    // later ones are never read and no view model is built. Every call makes a new
    // SignUpViewModel.
    return newInstance(apiServicesProvider.get(), signupRepositoryProvider.get(), defaultDispatcherProvider.get(), userProfileRepositoryProvider.get(), networkStatusTrackerProvider.get(), applicationProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<ApiServices> apiServicesProvider,
      Provider<SignUpRepository> signupRepositoryProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    return new SignUpViewModel_Factory(apiServicesProvider, signupRepositoryProvider, defaultDispatcherProvider, userProfileRepositoryProvider, networkStatusTrackerProvider, applicationProvider);
  }

  /**
   * Changing the SignUpViewModel constructor means changing this signature, the get call, create
   * and the fields together. All four list the dependencies in the same order.
   */
  public static SignUpViewModel newInstance(ApiServices apiServices,
      SignUpRepository signupRepository, DispatcherProvider defaultDispatcher,
      UserProfileRepository userProfileRepository, NetworkStatusTracker networkStatusTracker,
      Application application) {
    return new SignUpViewModel(apiServices, signupRepository, defaultDispatcher, userProfileRepository, networkStatusTracker, application);
  }
}
