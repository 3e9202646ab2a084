/*
 * Supplies an OkHttpClient.Builder prepared by ContentModule.INSTANCE from a logging interceptor
 * and the common interceptor. A builder, not a built client, is returned, so its receiver can
 * still change settings before calling build().
 */
package com.zennoren.content.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ContentModule_ProvideOkHttpClientBuilderFactory implements Factory {
  private final Factory<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Typed only as Interceptor, so this provider is told apart from other Interceptor providers
   * solely by the position at which create() receives it.
   */
  private final Factory<Interceptor> commonInterceptorProvider;

  private ContentModule_ProvideOkHttpClientBuilderFactory(
      Factory<HttpLoggingInterceptor> loggingInterceptorProvider, Factory<Interceptor> commonInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
  }

  public static ContentModule_ProvideOkHttpClientBuilderFactory create(
      Factory<HttpLoggingInterceptor> loggingInterceptorProvider, Factory<Interceptor> commonInterceptorProvider) {
    return new ContentModule_ProvideOkHttpClientBuilderFactory(loggingInterceptorProvider, commonInterceptorProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(
      HttpLoggingInterceptor loggingInterceptor, Interceptor commonInterceptor) {
    OkHttpClient.Builder result = ContentModule.INSTANCE.provideOkHttpClientBuilder(loggingInterceptor, commonInterceptor);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public OkHttpClient.Builder get() {
    // Both interceptors are resolved on each call, and each call asks the module for a builder
    // again; a null builder throws via checkNotNullFromProvides.
    return provideOkHttpClientBuilder(loggingInterceptorProvider.get(), commonInterceptorProvider.get());
  }
}
