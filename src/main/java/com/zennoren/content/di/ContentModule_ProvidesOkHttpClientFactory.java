/*
 * Assembles an OkHttpClient from interceptors. get() resolves all five providers in a fixed order:
 * the interceptor set, then the common, dynamic-timeout and geo-region interceptors, then the
 * logging interceptor. It passes them to providesOkHttpClient, which forwards them to
 * ContentModule.INSTANCE and null-checks the client. The factory stores only providers, so each
 * get() asks every provider again, and whether any piece is reused depends on those providers.
 */
package com.zennoren.content.di;

import java.util.Set;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ContentModule_ProvidesOkHttpClientFactory implements Factory {
  /**
   * Holds a whole Set of interceptors, separate from the three single Interceptor providers below.
   * Those three share one type and are told apart only by field name and argument position.
   */
  private final Factory<Set<Interceptor>> interceptorsProvider;

  private final Factory<Interceptor> commonInterceptorProvider;

  private final Factory<Interceptor> dynamicTimeOutInterceptorProvider;

  private final Factory<Interceptor> geoRegionQueryInterceptorProvider;

  private final Factory<HttpLoggingInterceptor> loggingInterceptorProvider;

  private ContentModule_ProvidesOkHttpClientFactory(Factory<Set<Interceptor>> interceptorsProvider,
      Factory<Interceptor> commonInterceptorProvider,
      Factory<Interceptor> dynamicTimeOutInterceptorProvider,
      Factory<Interceptor> geoRegionQueryInterceptorProvider,
      Factory<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.interceptorsProvider = interceptorsProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
    this.dynamicTimeOutInterceptorProvider = dynamicTimeOutInterceptorProvider;
    this.geoRegionQueryInterceptorProvider = geoRegionQueryInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(interceptorsProvider.get(), commonInterceptorProvider.get(), dynamicTimeOutInterceptorProvider.get(), geoRegionQueryInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static ContentModule_ProvidesOkHttpClientFactory create(
      Factory<Set<Interceptor>> interceptorsProvider,
      Factory<Interceptor> commonInterceptorProvider,
      Factory<Interceptor> dynamicTimeOutInterceptorProvider,
      Factory<Interceptor> geoRegionQueryInterceptorProvider,
      Factory<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ContentModule_ProvidesOkHttpClientFactory(interceptorsProvider, commonInterceptorProvider, dynamicTimeOutInterceptorProvider, geoRegionQueryInterceptorProvider, loggingInterceptorProvider);
  }

  /**
   * Static, so callers that already hold resolved interceptors can build a client without a
   * factory. The arguments must keep this order because three share the Interceptor type, and a
   * swap would still compile.
   */
  public static OkHttpClient providesOkHttpClient(Set<Interceptor> interceptors,
      Interceptor commonInterceptor, Interceptor dynamicTimeOutInterceptor,
      Interceptor geoRegionQueryInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesOkHttpClient(interceptors, commonInterceptor, dynamicTimeOutInterceptor, geoRegionQueryInterceptor, loggingInterceptor));
  }
}
