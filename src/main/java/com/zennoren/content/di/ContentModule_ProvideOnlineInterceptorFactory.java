package com.zennoren.content.di;

import jt.b_2;
import jt.c_2;

import jw.a_2;

import okhttp3.Interceptor;

/**
 * Builds the online interceptor on each get(). Only the user agent provider is needed.
 */
public final class ContentModule_ProvideOnlineInterceptorFactory implements c_2 {
  private final c_2<String> userAgentProvider;

  private ContentModule_ProvideOnlineInterceptorFactory(c_2<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  public static ContentModule_ProvideOnlineInterceptorFactory create(
      c_2<String> userAgentProvider) {
    return new ContentModule_ProvideOnlineInterceptorFactory(userAgentProvider);
  }

  public static Interceptor provideOnlineInterceptor(a_2<String> userAgentSupplier) {
    Interceptor result = ContentModule.INSTANCE.provideOnlineInterceptor(userAgentSupplier);
    return b_2.c(result);
  }

  @Override
  public Interceptor get() {
    // The provider itself goes to the module, so the user agent string is not read here.
    return provideOnlineInterceptor(userAgentProvider);
  }
}
