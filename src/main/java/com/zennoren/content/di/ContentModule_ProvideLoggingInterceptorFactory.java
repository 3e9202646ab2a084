/*
 * Supplies the HTTP logging interceptor from ContentModule.INSTANCE; since it needs no inputs, the
 * factory is a single shared object held by InstanceHolder.
 */
package com.zennoren.content.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ContentModule_ProvideLoggingInterceptorFactory implements Factory {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static ContentModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns whatever the module builds on each call, and checkNotNullFromProvides throws a
   * NullPointerException on null.
   */
  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor result = ContentModule.INSTANCE.provideLoggingInterceptor();
    return Preconditions.checkNotNullFromProvides(result);
  }

  public static final class InstanceHolder {
    static final ContentModule_ProvideLoggingInterceptorFactory INSTANCE = new ContentModule_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {
    }
  }
}
