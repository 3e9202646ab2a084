package com.zennoren.content.di;

import com.google.gson.Gson;

import jt.b_2;
import jt.c_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Same shape as the core Retrofit factory, but delegates to providesCoreGameRetrofit. The
 * OkHttpClient it receives depends only on the provider passed to create.
 */
public final class ContentModule_ProvidesCoreGameRetrofitFactory implements c_2<Retrofit> {
  private final c_2<Gson> gsonProvider;

  private final c_2<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesCoreGameRetrofitFactory(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved before the OkHttpClient, because Java evaluates arguments left to right.
    return providesCoreGameRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ContentModule_ProvidesCoreGameRetrofitFactory create(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesCoreGameRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providesCoreGameRetrofit(Gson gson, OkHttpClient okHttpClient) {
    return b_2.c(ContentModule.INSTANCE.providesCoreGameRetrofit(gson, okHttpClient));
  }
}
