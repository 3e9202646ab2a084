/*
 * Builds a Retrofit from a Gson and an OkHttpClient, each drawn from its own provider, by
 * delegating to ContentModule.INSTANCE.providesSDKRetrofit and rejecting a null result. Its shape
 * matches the recommendation and Uid Retrofit factories, and only the module method differs.
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesSDKRetrofitFactory implements Provider<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesSDKRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesSDKRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Arguments go Gson first, then OkHttpClient. The two provider types differ, so a swapped pair
   * fails to compile.
   */
  public static ContentModule_ProvidesSDKRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesSDKRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providesSDKRetrofit(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesSDKRetrofit(gson, okHttpClient));
  }
}
