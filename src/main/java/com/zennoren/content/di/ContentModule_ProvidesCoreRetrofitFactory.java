package com.zennoren.content.di;

import com.google.gson.Gson;

import jt.b_2;
import jt.c_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the core Retrofit from a Gson and the regular okHttpClient, not the cache client used by
 * the cache Retrofit factory.
 */
public final class ContentModule_ProvidesCoreRetrofitFactory implements c_2<Retrofit> {
  private final c_2<Gson> gsonProvider;

  private final c_2<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesCoreRetrofitFactory(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesCoreRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ContentModule_ProvidesCoreRetrofitFactory create(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesCoreRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  /**
   * Static form that bypasses the providers and calls the module directly.
   */
  public static Retrofit providesCoreRetrofit(Gson gson, OkHttpClient okHttpClient) {
    return b_2.c(ContentModule.INSTANCE.providesCoreRetrofit(gson, okHttpClient));
  }
}
