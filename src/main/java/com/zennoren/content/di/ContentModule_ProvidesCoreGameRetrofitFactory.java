/*
 * Supplies the core game Retrofit on request. On each call, get() pulls a Gson and an OkHttpClient
 * from its factories and sends them through the static providesCoreGameRetrofit. Callers that
 * already hold both instances can use that static method directly.
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesCoreGameRetrofitFactory implements Factory<Retrofit> {
  private final Factory<Gson> gsonProvider;

  private final Factory<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesCoreGameRetrofitFactory(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesCoreGameRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ContentModule_ProvidesCoreGameRetrofitFactory create(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesCoreGameRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providesCoreGameRetrofit(Gson gson, OkHttpClient okHttpClient) {
    // A null returned by ContentModule is turned into a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesCoreGameRetrofit(gson, okHttpClient));
  }
}
