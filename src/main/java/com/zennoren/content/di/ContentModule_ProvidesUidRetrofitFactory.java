/*
 * Builds a Retrofit from a Gson and an OkHttpClient through
 * ContentModule.INSTANCE.providesUidRetrofit, resolving both providers on each get(). Its output
 * type matches what ContentModule_ProvidesUidServiceFactory takes as input.
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesUidRetrofitFactory implements Provider<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesUidRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Nothing is memoised: two calls ask both providers twice and call the module twice, so sharing
   * one Retrofit must come from scoping around this factory.
   */
  @Override
  public Retrofit get() {
    return providesUidRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ContentModule_ProvidesUidRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesUidRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providesUidRetrofit(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesUidRetrofit(gson, okHttpClient));
  }
}
