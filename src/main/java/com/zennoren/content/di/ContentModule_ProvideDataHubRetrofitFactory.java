package com.zennoren.content.di;

import com.google.gson.Gson;

import jt.b_2;
import jt.c_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds a Retrofit for DataHub from Gson and an OkHttpClient. Nothing is cached here, so each
 * get() makes the module build again.
 */
public final class ContentModule_ProvideDataHubRetrofitFactory implements c_2 {
  private final c_2<Gson> gsonProvider;

  private final c_2<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvideDataHubRetrofitFactory(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ContentModule_ProvideDataHubRetrofitFactory create(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvideDataHubRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideDataHubRetrofit(Gson gson, OkHttpClient okHttpClient) {
    Retrofit result = ContentModule.INSTANCE.provideDataHubRetrofit(gson, okHttpClient);
    return b_2.c(result);
  }

  @Override
  public Retrofit get() {
    // Gson is fetched before the OkHttpClient, following Java's left-to-right argument evaluation.
    return provideDataHubRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }
}
