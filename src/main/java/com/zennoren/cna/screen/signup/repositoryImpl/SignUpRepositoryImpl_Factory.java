/*
 * Builds SignUpRepositoryImpl for Dagger from two dependencies, the signup API service and the
 * Adobe analytics API service. Each is fetched from its provider when get is called and passed
 * straight to the constructor.
 */
package com.zennoren.cna.screen.signup.repositoryImpl;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.zennoren.cna.screen.signup.UserSignupApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpRepositoryImpl_Factory implements Factory<SignUpRepositoryImpl> {
  private final Provider<UserSignupApiService> apiServicesProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  public SignUpRepositoryImpl_Factory(Provider<UserSignupApiService> apiServicesProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public SignUpRepositoryImpl get() {
    // Each call makes a new repository, because this factory caches nothing. Any sharing of the
    // repository comes from whatever scope wraps the factory.
    return newInstance(apiServicesProvider.get(), adobeApiServicesProvider.get());
  }

  public static SignUpRepositoryImpl_Factory create(
      Provider<UserSignupApiService> apiServicesProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    return new SignUpRepositoryImpl_Factory(apiServicesProvider, adobeApiServicesProvider);
  }

  /**
   * Builds the repository from ready-made dependencies without going through providers. The
   * argument order matches the constructor.
   */
  public static SignUpRepositoryImpl newInstance(UserSignupApiService apiServices,
      AdobeAnalyticAPIService adobeApiServices) {
    return new SignUpRepositoryImpl(apiServices, adobeApiServices);
  }
}
