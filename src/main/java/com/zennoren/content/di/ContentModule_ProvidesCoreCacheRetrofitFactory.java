package com.zennoren.content.di;

import com.google.gson.Gson;

import jt.b_2;
import jt.c_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the core cache Retrofit from a Gson and the cache OkHttpClient. It keeps no instance, so
 * every get() calls the module again.
 */
public final class ContentModule_ProvidesCoreCacheRetrofitFactory implements c_2<Retrofit> {
  private final c_2<Gson> gsonProvider;

  private final c_2<OkHttpClient> cacheOkHttpClientProvider;

  private ContentModule_ProvidesCoreCacheRetrofitFactory(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> cacheOkHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.cacheOkHttpClientProvider = cacheOkHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesCoreCacheRetrofit(gsonProvider.get(), cacheOkHttpClientProvider.get());
  }

  public static ContentModule_ProvidesCoreCacheRetrofitFactory create(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> cacheOkHttpClientProvider) {
    return new ContentModule_ProvidesCoreCacheRetrofitFactory(gsonProvider, cacheOkHttpClientProvider);
  }

  /**
   * Static form for callers that already hold the Gson and the cache client. It skips the
   * providers entirely.
   */
  public static Retrofit providesCoreCacheRetrofit(Gson gson, OkHttpClient cacheOkHttpClient) {
    return b_2.c(ContentModule.INSTANCE.providesCoreCacheRetrofit(gson, cacheOkHttpClient));
  }
}
