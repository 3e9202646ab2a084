/*
 * Produces the Retrofit that runs over the cache OkHttpClient. Its get() resolves a Gson and that
 * client from the two stored factories and passes them to the static providesCoreCacheRetrofit, so
 * injected and direct callers share one path into ContentModule.INSTANCE.
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesCoreCacheRetrofitFactory implements Factory<Retrofit> {
  private final Factory<Gson> gsonProvider;

  private final Factory<OkHttpClient> cacheOkHttpClientProvider;

  private ContentModule_ProvidesCoreCacheRetrofitFactory(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> cacheOkHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.cacheOkHttpClientProvider = cacheOkHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesCoreCacheRetrofit(gsonProvider.get(), cacheOkHttpClientProvider.get());
  }

  public static ContentModule_ProvidesCoreCacheRetrofitFactory create(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> cacheOkHttpClientProvider) {
    return new ContentModule_ProvidesCoreCacheRetrofitFactory(gsonProvider, cacheOkHttpClientProvider);
  }

  public static Retrofit providesCoreCacheRetrofit(Gson gson, OkHttpClient cacheOkHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no caller ever receives a null Retrofit.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesCoreCacheRetrofit(gson, cacheOkHttpClient));
  }
}
