/*
 * Supplies the offline interceptor, built by ContentModule.INSTANCE from the application object
 * and a user-agent source. The application is resolved when get() runs, while the user agent is
 * passed as its provider, so no user-agent string is read in this class.
 */
package com.zennoren.content.di;

import com.zennoren.CnaApplication;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ContentModule_ProvideOfflineInterceptorFactory implements Factory {
  private final Factory<CnaApplication> applicationProvider;

  private final Factory<String> userAgentProvider;

  private ContentModule_ProvideOfflineInterceptorFactory(Factory<CnaApplication> applicationProvider,
      Factory<String> userAgentProvider) {
    this.applicationProvider = applicationProvider;
    this.userAgentProvider = userAgentProvider;
  }

  public static ContentModule_ProvideOfflineInterceptorFactory create(
      Factory<CnaApplication> applicationProvider, Factory<String> userAgentProvider) {
    return new ContentModule_ProvideOfflineInterceptorFactory(applicationProvider, userAgentProvider);
  }

  /**
   * Takes the application by value but the user agent as a Provider; a null module result throws a
   * NullPointerException via checkNotNullFromProvides.
   */
  public static Interceptor provideOfflineInterceptor(CnaApplication application, Provider<String> userAgentSupplier) {
    Interceptor result = ContentModule.INSTANCE.provideOfflineInterceptor(application, userAgentSupplier);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public Interceptor get() {
    // Only applicationProvider is called here; userAgentProvider goes in unresolved.
    return provideOfflineInterceptor(applicationProvider.get(), userAgentProvider);
  }
}
