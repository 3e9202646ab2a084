/*
 * Supplies an OkHttpClient assembled by ContentModule.INSTANCE from a set of interceptors, three
 * single interceptors, a logging interceptor, an Android Context and a user-agent source. When
 * get() runs, six providers are resolved to values, while the user-agent provider is passed as is,
 * so this class never reads the string. The result goes through checkNotNullFromProvides, which
 * throws a NullPointerException on null.
 */
package com.zennoren.content.di;

import android.content.Context;

import java.util.Set;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ContentModule_ProvidesCacheOkHttpClientFactory implements Factory {
  /**
   * The whole Set of interceptors comes from one provider, so it is resolved as a single value.
   */
  private final Factory<Set<Interceptor>> interceptorsProvider;

  /**
   * This field and the next two share the type Interceptor, so the compiler cannot catch them
   * being swapped; only their position in the constructor and in create() keeps each in its role.
   */
  private final Factory<Interceptor> commonInterceptorProvider;

  private final Factory<Interceptor> dynamicTimeOutInterceptorProvider;

  private final Factory<Interceptor> geoRegionQueryInterceptorProvider;

  private final Factory<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Factory<Context> contextProvider;

  private final Factory<String> userAgentProvider;

  private ContentModule_ProvidesCacheOkHttpClientFactory(Factory<Set<Interceptor>> interceptorsProvider,
      Factory<Interceptor> commonInterceptorProvider, Factory<Interceptor> dynamicTimeOutInterceptorProvider,
      Factory<Interceptor> geoRegionQueryInterceptorProvider,
      Factory<HttpLoggingInterceptor> loggingInterceptorProvider, Factory<Context> contextProvider,
      Factory<String> userAgentProvider) {
    this.interceptorsProvider = interceptorsProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
    this.dynamicTimeOutInterceptorProvider = dynamicTimeOutInterceptorProvider;
    this.geoRegionQueryInterceptorProvider = geoRegionQueryInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.contextProvider = contextProvider;
    this.userAgentProvider = userAgentProvider;
  }

  public static ContentModule_ProvidesCacheOkHttpClientFactory create(
      Factory<Set<Interceptor>> interceptorsProvider, Factory<Interceptor> commonInterceptorProvider,
      Factory<Interceptor> dynamicTimeOutInterceptorProvider,
      Factory<Interceptor> geoRegionQueryInterceptorProvider,
      Factory<HttpLoggingInterceptor> loggingInterceptorProvider, Factory<Context> contextProvider,
      Factory<String> userAgentProvider) {
    return new ContentModule_ProvidesCacheOkHttpClientFactory(interceptorsProvider, commonInterceptorProvider, dynamicTimeOutInterceptorProvider, geoRegionQueryInterceptorProvider, loggingInterceptorProvider, contextProvider, userAgentProvider);
  }

  public static OkHttpClient providesCacheOkHttpClient(Set<Interceptor> interceptors,
      Interceptor commonInterceptor, Interceptor dynamicTimeOutInterceptor,
      Interceptor geoRegionQueryInterceptor, HttpLoggingInterceptor loggingInterceptor,
      Context context, Provider<String> userAgentSupplier) {
    OkHttpClient result = ContentModule.INSTANCE.providesCacheOkHttpClient(interceptors, commonInterceptor, dynamicTimeOutInterceptor, geoRegionQueryInterceptor, loggingInterceptor, context, userAgentSupplier);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved in parameter order on each call, so every get() asks the module for a
    // client again; only userAgentProvider goes in unresolved.
    return providesCacheOkHttpClient(interceptorsProvider.get(), commonInterceptorProvider.get(), dynamicTimeOutInterceptorProvider.get(), geoRegionQueryInterceptorProvider.get(), loggingInterceptorProvider.get(), contextProvider.get(), userAgentProvider);
  }
}
