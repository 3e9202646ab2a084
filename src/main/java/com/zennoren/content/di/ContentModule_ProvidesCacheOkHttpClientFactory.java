package com.zennoren.content.di;

import android.content.Context;

import java.util.Set;

import jt.b_2;
import jt.c_2;

import jw.a_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Gathers seven dependencies for the cache OkHttpClient: a set of interceptors, three separate
 * Interceptor bindings, the logging interceptor, a Context and the user agent.
 */
public final class ContentModule_ProvidesCacheOkHttpClientFactory implements c_2 {
  private final c_2<Set<Interceptor>> interceptorsProvider;

  private final c_2<Interceptor> commonInterceptorProvider;

  private final c_2<Interceptor> dynamicTimeOutInterceptorProvider;

  private final c_2<Interceptor> geoRegionQueryInterceptorProvider;

  private final c_2<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final c_2<Context> contextProvider;

  private final c_2<String> userAgentProvider;

  /**
   * The order here must match create() and the module method. Three parameters are plain
   * Interceptor, so swapping two of them still compiles.
   */
  private ContentModule_ProvidesCacheOkHttpClientFactory(c_2<Set<Interceptor>> interceptorsProvider,
      c_2<Interceptor> commonInterceptorProvider, c_2<Interceptor> dynamicTimeOutInterceptorProvider,
      c_2<Interceptor> geoRegionQueryInterceptorProvider,
      c_2<HttpLoggingInterceptor> loggingInterceptorProvider, c_2<Context> contextProvider,
      c_2<String> userAgentProvider) {
    this.interceptorsProvider = interceptorsProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
    this.dynamicTimeOutInterceptorProvider = dynamicTimeOutInterceptorProvider;
    this.geoRegionQueryInterceptorProvider = geoRegionQueryInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.contextProvider = contextProvider;
    this.userAgentProvider = userAgentProvider;
  }

  public static ContentModule_ProvidesCacheOkHttpClientFactory create(
      c_2<Set<Interceptor>> interceptorsProvider, c_2<Interceptor> commonInterceptorProvider,
      c_2<Interceptor> dynamicTimeOutInterceptorProvider,
      c_2<Interceptor> geoRegionQueryInterceptorProvider,
      c_2<HttpLoggingInterceptor> loggingInterceptorProvider, c_2<Context> contextProvider,
      c_2<String> userAgentProvider) {
    return new ContentModule_ProvidesCacheOkHttpClientFactory(interceptorsProvider, commonInterceptorProvider, dynamicTimeOutInterceptorProvider, geoRegionQueryInterceptorProvider, loggingInterceptorProvider, contextProvider, userAgentProvider);
  }

  /**
   * Static form takes resolved values, except the user agent, which still arrives as a supplier.
   */
  public static OkHttpClient providesCacheOkHttpClient(Set<Interceptor> interceptors,
      Interceptor commonInterceptor, Interceptor dynamicTimeOutInterceptor,
      Interceptor geoRegionQueryInterceptor, HttpLoggingInterceptor loggingInterceptor,
      Context context, a_2<String> userAgentSupplier) {
    OkHttpClient result = ContentModule.INSTANCE.providesCacheOkHttpClient(interceptors, commonInterceptor, dynamicTimeOutInterceptor, geoRegionQueryInterceptor, loggingInterceptor, context, userAgentSupplier);
    return b_2.c(result);
  }

  @Override
  public OkHttpClient get() {
    // Every provider except the user agent one is resolved here, left to right. The user agent
    // provider is handed on unresolved.
    return providesCacheOkHttpClient(interceptorsProvider.get(), commonInterceptorProvider.get(), dynamicTimeOutInterceptorProvider.get(), geoRegionQueryInterceptorProvider.get(), loggingInterceptorProvider.get(), contextProvider.get(), userAgentProvider);
  }
}
