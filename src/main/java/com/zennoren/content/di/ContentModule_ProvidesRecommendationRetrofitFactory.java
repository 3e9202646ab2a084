/*
 * Produces a Retrofit from a Gson and an OkHttpClient, each taken from its own provider, by
 * delegating to ContentModule.INSTANCE.providesRecommendationRetrofit. It is one of several
 * factories here that yield Retrofit, and which one a service factory receives is decided by
 * whatever passes providers to that factory's create().
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesRecommendationRetrofitFactory implements Provider<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesRecommendationRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Gson is resolved before the OkHttpClient. Both providers are consulted on every call, so
   * nothing is cached here.
   */
  @Override
  public Retrofit get() {
    return providesRecommendationRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ContentModule_ProvidesRecommendationRetrofitFactory create(
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesRecommendationRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providesRecommendationRetrofit(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesRecommendationRetrofit(gson, okHttpClient));
  }
}
