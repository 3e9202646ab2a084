/*
 * Supplies the Retrofit for pre-bid calls from a Gson and an OkHttpClient, both resolved each time
 * get() runs.
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvidePreBidRetrofitFactory implements Factory {
  private final Factory<Gson> gsonProvider;

  private final Factory<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidePreBidRetrofitFactory(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ContentModule_ProvidePreBidRetrofitFactory create(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidePreBidRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providePreBidRetrofit(Gson gson, OkHttpClient okHttpClient) {
    // Unlike the other factories here, this calls providePreBidRetrofit on the ContentModule type
    // rather than through ContentModule.INSTANCE, so that module method is static; a null result
    // makes checkNotNullFromProvides throw.
    Retrofit result = ContentModule.providePreBidRetrofit(gson, okHttpClient);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public Retrofit get() {
    return providePreBidRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }
}
