package com.zennoren.content.di;

import com.zennoren.CnaApplication;

import jt.b_2;
import jt.c_2;

import jw.a_2;

import okhttp3.Interceptor;

/**
 * Builds the offline interceptor from the application and the user agent provider.
 */
public final class ContentModule_ProvideOfflineInterceptorFactory implements c_2 {
  private final c_2<CnaApplication> applicationProvider;

  private final c_2<String> userAgentProvider;

  private ContentModule_ProvideOfflineInterceptorFactory(c_2<CnaApplication> applicationProvider,
      c_2<String> userAgentProvider) {
    this.applicationProvider = applicationProvider;
    this.userAgentProvider = userAgentProvider;
  }

  public static ContentModule_ProvideOfflineInterceptorFactory create(
      c_2<CnaApplication> applicationProvider, c_2<String> userAgentProvider) {
    return new ContentModule_ProvideOfflineInterceptorFactory(applicationProvider, userAgentProvider);
  }

  public static Interceptor provideOfflineInterceptor(CnaApplication application, a_2<String> userAgentSupplier) {
    Interceptor result = ContentModule.INSTANCE.provideOfflineInterceptor(application, userAgentSupplier);
    return b_2.c(result);
  }

  @Override
  public Interceptor get() {
    // The application is resolved now. The user agent provider is passed as is, so its value is
    // not read while the interceptor is built.
    return provideOfflineInterceptor(applicationProvider.get(), userAgentProvider);
  }
}
