/*
 * Produces the ForgotPasswordRepository from the login API service and the Adobe analytics API
 * service. get() resolves the login service first and the analytics service second. It then passes
 * both to RepositoryModule.provideForgotPasswordRepository through the static method, which turns
 * a null result into a NullPointerException.
 */
package com.zennoren.cna.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.zennoren.cna.screen.forgotpassword.repository.ForgotPasswordRepository;
import com.zennoren.cna.screen.login.data.api.UserLoginApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideForgotPasswordRepositoryFactory implements Factory<ForgotPasswordRepository> {
  /**
   * This is the same UserLoginApiService type that
   * RepositoryModule_ProvideNewTokenRepositoryFactory takes as its first input.
   */
  private final Provider<UserLoginApiService> userLoginApiServiceProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  public RepositoryModule_ProvideForgotPasswordRepositoryFactory(
      Provider<UserLoginApiService> userLoginApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.userLoginApiServiceProvider = userLoginApiServiceProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public ForgotPasswordRepository get() {
    return provideForgotPasswordRepository(userLoginApiServiceProvider.get(), adobeApiServicesProvider.get());
  }

  public static RepositoryModule_ProvideForgotPasswordRepositoryFactory create(
      Provider<UserLoginApiService> userLoginApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    return new RepositoryModule_ProvideForgotPasswordRepositoryFactory(userLoginApiServiceProvider, adobeApiServicesProvider);
  }

  /**
   * Argument order matches the module method: login service first, analytics service second. The
   * two types differ, so a swap fails to compile rather than passing the wrong object.
   */
  public static ForgotPasswordRepository provideForgotPasswordRepository(
      UserLoginApiService userLoginApiService, AdobeAnalyticAPIService adobeApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideForgotPasswordRepository(userLoginApiService, adobeApiService));
  }
}
