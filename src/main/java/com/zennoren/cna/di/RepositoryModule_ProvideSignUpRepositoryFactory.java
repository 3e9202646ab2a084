/*
 * Produces the SignUpRepository from the sign-up API service and the Adobe analytics service.
 * get() resolves the sign-up service first and the analytics service second. It then calls the
 * static provideSignUpRepository, which hands both to the RepositoryModule singleton and throws
 * NullPointerException if the module returns null.
 */
package com.zennoren.cna.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.zennoren.cna.screen.signup.UserSignupApiService;
import com.zennoren.cna.screen.signup.repository.SignUpRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSignUpRepositoryFactory implements Factory<SignUpRepository> {
  /**
   * Holds a UserSignupApiService, not the ApiServices type that the details, home and search
   * factories take.
   */
  private final Provider<UserSignupApiService> apiServicesProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  public RepositoryModule_ProvideSignUpRepositoryFactory(
      Provider<UserSignupApiService> apiServicesProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public SignUpRepository get() {
    return provideSignUpRepository(apiServicesProvider.get(), adobeApiServicesProvider.get());
  }

  public static RepositoryModule_ProvideSignUpRepositoryFactory create(
      Provider<UserSignupApiService> apiServicesProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    return new RepositoryModule_ProvideSignUpRepositoryFactory(apiServicesProvider, adobeApiServicesProvider);
  }

  public static SignUpRepository provideSignUpRepository(UserSignupApiService apiServices,
      AdobeAnalyticAPIService adobeApiService) {
    // Static entry point for callers that already hold both services and want the same null check
    // without a Provider.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSignUpRepository(apiServices, adobeApiService));
  }
}
