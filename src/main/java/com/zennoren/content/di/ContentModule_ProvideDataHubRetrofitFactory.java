/*
 * Supplies the Retrofit for DataHub calls: get() pulls a Gson and an OkHttpClient from their
 * providers and passes both to ContentModule.INSTANCE, whose result must not be null.
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvideDataHubRetrofitFactory implements Factory {
  private final Factory<Gson> gsonProvider;

  private final Factory<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvideDataHubRetrofitFactory(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ContentModule_ProvideDataHubRetrofitFactory create(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvideDataHubRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  /**
   * Arguments go in the order Gson, then OkHttpClient, matching the module method; a null result
   * makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static Retrofit provideDataHubRetrofit(Gson gson, OkHttpClient okHttpClient) {
    Retrofit result = ContentModule.INSTANCE.provideDataHubRetrofit(gson, okHttpClient);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, and no Retrofit is kept in this class.
    return provideDataHubRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }
}
