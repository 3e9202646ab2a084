package com.zennoren.content.di;

import com.google.gson.Gson;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Supplies a Retrofit.Builder built around the given Gson. Only Gson is passed in, and no
 * OkHttpClient comes from this factory.
 */
public final class ContentModule_ProvideRetrofitBuilderFactory implements c_2 {
  private final c_2<Gson> gsonProvider;

  private ContentModule_ProvideRetrofitBuilderFactory(c_2<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ContentModule_ProvideRetrofitBuilderFactory create(c_2<Gson> gsonProvider) {
    return new ContentModule_ProvideRetrofitBuilderFactory(gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(Gson gson) {
    Retrofit.Builder result = ContentModule.INSTANCE.provideRetrofitBuilder(gson);
    return b_2.c(result);
  }

  @Override
  public Retrofit.Builder get() {
    // Gson is fetched anew on each call.
    return provideRetrofitBuilder(gsonProvider.get());
  }
}
