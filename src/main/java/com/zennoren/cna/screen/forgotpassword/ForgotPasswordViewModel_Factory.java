/*
 * Builds ForgotPasswordViewModel instances for Dagger from four providers: a dispatcher provider,
 * the password-reset repository, a network status tracker and the Application. get pulls a value
 * from every provider and passes them to newInstance, which calls the constructor in the same
 * order. create only wraps the providers and does no work until get is called.
 */
package com.zennoren.cna.screen.forgotpassword;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.zennoren.cna.screen.forgotpassword.repository.ForgotPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<DispatcherProvider> defaultDispatcherProvider;

  private final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<Application> applicationProvider;

  public ForgotPasswordViewModel_Factory(Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Arguments are fetched in constructor order: dispatcher, repository, tracker, application. A
    // new view model is returned on every call, since nothing is cached here.
    return newInstance(defaultDispatcherProvider.get(), forgotPasswordRepositoryProvider.get(), networkStatusTrackerProvider.get(), applicationProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    return new ForgotPasswordViewModel_Factory(defaultDispatcherProvider, forgotPasswordRepositoryProvider, networkStatusTrackerProvider, applicationProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without providers;
   * the argument order must match the constructor.
   */
  public static ForgotPasswordViewModel newInstance(DispatcherProvider defaultDispatcher,
      ForgotPasswordRepository forgotPasswordRepository,
      NetworkStatusTracker networkStatusTracker, Application application) {
    return new ForgotPasswordViewModel(defaultDispatcher, forgotPasswordRepository, networkStatusTracker, application);
  }
}
