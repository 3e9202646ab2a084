/*
 * Dagger factory for the ads Retrofit. get resolves the Gson and OkHttpClient providers and passes
 * both to ContentModule.INSTANCE.providesAdsRetrofit.
 */
package com.zennoren.content.di;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesAdsRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ContentModule_ProvidesAdsRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved on every call, so each get builds a new Retrofit from whatever
    // instances the providers return.
    return providesAdsRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ContentModule_ProvidesAdsRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesAdsRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providesAdsRetrofit(Gson gson, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // dependents never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesAdsRetrofit(gson, okHttpClient));
  }
}
