package com.zennoren.content.di;

import com.google.gson.Gson;

import jt.b_2;
import jt.c_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the PreBid Retrofit from Gson and an OkHttpClient, both fetched anew on every get().
 */
public final class ContentModule_ProvidePreBidRetrofitFactory implements c_2 {
  private final c_2<Gson> gsonProvider;

  private final c_2<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidePreBidRetrofitFactory(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ContentModule_ProvidePreBidRetrofitFactory create(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidePreBidRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providePreBidRetrofit(Gson gson, OkHttpClient okHttpClient) {
    // This calls a static method on ContentModule, not one on ContentModule.INSTANCE. Making that
    // module method an instance member needs this call changed too.
    Retrofit result = ContentModule.providePreBidRetrofit(gson, okHttpClient);
    return b_2.c(result);
  }

  @Override
  public Retrofit get() {
    return providePreBidRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }
}
