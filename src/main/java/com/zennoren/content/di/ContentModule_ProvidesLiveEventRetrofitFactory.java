/*
 * Supplies the Retrofit from ContentModule.providesLiveEventRetrofit, built from a Gson and an
 * OkHttpClient; get() resolves Gson and then the client, and the static method rejects a null
 * module result with NullPointerException.
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesLiveEventRetrofitFactory implements Provider<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesLiveEventRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesLiveEventRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ContentModule_ProvidesLiveEventRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesLiveEventRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  /**
   * Takes the same parameter types as the lifestyle Retrofit factory, so the two differ only in
   * which module method they call; swapping the factories would still compile.
   */
  public static Retrofit providesLiveEventRetrofit(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLiveEventRetrofit(gson, okHttpClient));
  }
}
