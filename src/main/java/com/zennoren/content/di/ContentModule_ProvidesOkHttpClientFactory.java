package com.zennoren.content.di;

import java.util.Set;

import jt.b_2;
import jt.c_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the OkHttpClient from five providers, and none of them is resolved until get() runs.
 */
public final class ContentModule_ProvidesOkHttpClientFactory implements c_2 {
  private final c_2<Set<Interceptor>> interceptorsProvider;

  private final c_2<Interceptor> commonInterceptorProvider;

  private final c_2<Interceptor> dynamicTimeOutInterceptorProvider;

  private final c_2<Interceptor> geoRegionQueryInterceptorProvider;

  private final c_2<HttpLoggingInterceptor> loggingInterceptorProvider;

  private ContentModule_ProvidesOkHttpClientFactory(c_2<Set<Interceptor>> interceptorsProvider,
      c_2<Interceptor> commonInterceptorProvider,
      c_2<Interceptor> dynamicTimeOutInterceptorProvider,
      c_2<Interceptor> geoRegionQueryInterceptorProvider,
      c_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.interceptorsProvider = interceptorsProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
    this.dynamicTimeOutInterceptorProvider = dynamicTimeOutInterceptorProvider;
    this.geoRegionQueryInterceptorProvider = geoRegionQueryInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Three arguments share the type Interceptor. Swapping commonInterceptorProvider,
    // dynamicTimeOutInterceptorProvider or geoRegionQueryInterceptorProvider here or in create()
    // would still compile, but it would hand the module the wrong interceptor in each slot.
    return providesOkHttpClient(interceptorsProvider.get(), commonInterceptorProvider.get(), dynamicTimeOutInterceptorProvider.get(), geoRegionQueryInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static ContentModule_ProvidesOkHttpClientFactory create(
      c_2<Set<Interceptor>> interceptorsProvider,
      c_2<Interceptor> commonInterceptorProvider,
      c_2<Interceptor> dynamicTimeOutInterceptorProvider,
      c_2<Interceptor> geoRegionQueryInterceptorProvider,
      c_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ContentModule_ProvidesOkHttpClientFactory(interceptorsProvider, commonInterceptorProvider, dynamicTimeOutInterceptorProvider, geoRegionQueryInterceptorProvider, loggingInterceptorProvider);
  }

  /**
   * The interceptor set and the four single interceptors are passed separately. How they are
   * combined and ordered in the client is left to the module.
   */
  public static OkHttpClient providesOkHttpClient(Set<Interceptor> interceptors,
      Interceptor commonInterceptor, Interceptor dynamicTimeOutInterceptor,
      Interceptor geoRegionQueryInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    return b_2.c(ContentModule.INSTANCE.providesOkHttpClient(interceptors, commonInterceptor, dynamicTimeOutInterceptor, geoRegionQueryInterceptor, loggingInterceptor));
  }
}
