package com.zennoren.content.di;

import jt.b_2;
import jt.c_2;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Shared stateless factory. Every get() asks the module for the logging interceptor again, and
 * nothing is kept between calls.
 */
public final class ContentModule_ProvideLoggingInterceptorFactory implements c_2 {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static ContentModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the concrete logging type, not plain Interceptor.
   */
  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor result = ContentModule.INSTANCE.provideLoggingInterceptor();
    return b_2.c(result);
  }

  public static final class InstanceHolder {
    static final ContentModule_ProvideLoggingInterceptorFactory INSTANCE = new ContentModule_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {
    }
  }
}
