package com.zennoren.content.di;

import jt.b_2;
import jt.c_2;

import jw.a_2;

import okhttp3.Interceptor;

/**
 * Builds the common interceptor through the module on every get(); this class keeps no result
 * between calls.
 */
public final class ContentModule_ProvideCommonInterceptorFactory implements c_2 {
  private final c_2<String> userAgentProvider;

  private ContentModule_ProvideCommonInterceptorFactory(c_2<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  public static ContentModule_ProvideCommonInterceptorFactory create(c_2<String> userAgentProvider
      ) {
    return new ContentModule_ProvideCommonInterceptorFactory(userAgentProvider);
  }

  public static Interceptor provideCommonInterceptor(a_2<String> userAgentSupplier) {
    Interceptor result = ContentModule.INSTANCE.provideCommonInterceptor(userAgentSupplier);
    return b_2.c(result);
  }

  @Override
  public Interceptor get() {
    // The provider itself is handed on, not its value, so no user agent string is read while the
    // interceptor is built.
    return provideCommonInterceptor(userAgentProvider);
  }
}
