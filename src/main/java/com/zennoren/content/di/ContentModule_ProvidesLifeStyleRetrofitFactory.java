/*
 * Supplies the Retrofit built by ContentModule.providesLifeStyleRetrofit from a Gson and an
 * OkHttpClient; get() resolves both, Gson first, and the static method forwards them and rejects a
 * null result with NullPointerException.
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesLifeStyleRetrofitFactory implements Provider<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesLifeStyleRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached, so each get() calls the module again; any sharing depends on the
    // providers or on whoever wraps this factory.
    return providesLifeStyleRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesLifeStyleRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providesLifeStyleRetrofit(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifeStyleRetrofit(gson, okHttpClient));
  }
}
