/*
 * Supplies the OkHttpClient by taking a Cache from httpCacheProvider and passing it to
 * provideOkHttpClient; a null client throws NullPointerException.
 */
package com.zennoren.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<Cache> httpCacheProvider;

  public ApplicationModule_ProvideOkHttpClientFactory(
      ApplicationModule module, Provider<Cache> httpCacheProvider) {
    this.module = module;
    this.httpCacheProvider = httpCacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // A new client, with its own interceptors, cookie manager and timeouts, is assembled on every
    // call, and the cache is fetched from the provider each time.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(httpCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideOkHttpClientFactory create(
      ApplicationModule module, Provider<Cache> httpCacheProvider) {
    return new ApplicationModule_ProvideOkHttpClientFactory(module, httpCacheProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(ApplicationModule instance, Cache cache) {
    // Static path with an explicit cache. A null cache here yields a client without disk caching,
    // because provideOkHttpClient skips builder.cache for null.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
