/*
 * Creates ForgotPasswordRepositoryImpl for Dagger from a UserLoginApiService and an
 * AdobeAnalyticAPIService. get resolves both providers and forwards them to newInstance, so each
 * call yields a separate repository object.
 */
package com.zennoren.cna.screen.forgotpassword.repositoryimpl;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.zennoren.cna.screen.login.data.api.UserLoginApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordRepositoryImpl_Factory implements Factory<ForgotPasswordRepositoryImpl> {
  private final Provider<UserLoginApiService> userLoginApiServiceProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  public ForgotPasswordRepositoryImpl_Factory(
      Provider<UserLoginApiService> userLoginApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.userLoginApiServiceProvider = userLoginApiServiceProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public ForgotPasswordRepositoryImpl get() {
    // The login service comes first and the analytics service second, matching the constructor.
    return newInstance(userLoginApiServiceProvider.get(), adobeApiServicesProvider.get());
  }

  public static ForgotPasswordRepositoryImpl_Factory create(
      Provider<UserLoginApiService> userLoginApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    return new ForgotPasswordRepositoryImpl_Factory(userLoginApiServiceProvider, adobeApiServicesProvider);
  }

  /**
   * Direct construction path for callers that hold both services; it adds no checks, so null
   * arguments reach the constructor unchanged.
   */
  public static ForgotPasswordRepositoryImpl newInstance(UserLoginApiService userLoginApiService,
      AdobeAnalyticAPIService adobeApiServices) {
    return new ForgotPasswordRepositoryImpl(userLoginApiService, adobeApiServices);
  }
}
