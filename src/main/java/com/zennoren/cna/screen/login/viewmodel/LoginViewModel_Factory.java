/*
 * Builds LoginViewModel objects from five dependencies: a DispatcherProvider, the login use case,
 * the user profile repository, a network status tracker and the Android Application. The factory
 * keeps one provider per dependency. When get() runs, it asks each provider in turn and forwards
 * the values in constructor order. create and newInstance are static entry points that build the
 * factory or the view model directly.
 */
package com.zennoren.cna.screen.login.viewmodel;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.zennoren.cna.screen.login.domain.usecase.UserLoginUseCase;
import com.zennoren.cna.screen.profile.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<UserLoginUseCase> userLoginUseCaseProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  /**
   * Supplies the Application, which the view model receives as its last constructor argument.
   */
  private final Provider<Application> applicationProvider;

  public LoginViewModel_Factory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserLoginUseCase> userLoginUseCaseProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userLoginUseCaseProvider = userLoginUseCaseProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginViewModel get() {
    // All five providers are read during this call, so each get() yields a new view model built
    // from whatever the providers return at that moment.
    return newInstance(dispatchersProvider.get(), userLoginUseCaseProvider.get(), userProfileRepositoryProvider.get(), networkStatusTrackerProvider.get(), applicationProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserLoginUseCase> userLoginUseCaseProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    return new LoginViewModel_Factory(dispatchersProvider, userLoginUseCaseProvider, userProfileRepositoryProvider, networkStatusTrackerProvider, applicationProvider);
  }

  public static LoginViewModel newInstance(DispatcherProvider dispatchers,
      UserLoginUseCase userLoginUseCase, UserProfileRepository userProfileRepository,
      NetworkStatusTracker networkStatusTracker, Application application) {
    // Argument order must match the LoginViewModel constructor: dispatchers, use case, profile
    // repository, network tracker, then application.
    return new LoginViewModel(dispatchers, userLoginUseCase, userProfileRepository, networkStatusTracker, application);
  }
}
