package com.zennoren.content.di;

import com.google.gson.Gson;

import jt.b_2;
import jt.c_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This class provides a factory to create an instance of {@link Retrofit}.
 */
public final class ContentModule_ProvidesLuxuryRetrofitFactory
    implements c_2 {
  /**
   * Both providers are held unresolved until get() runs.
   */
  private final c_2<Gson> gsonProvider;

  private final c_2<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesLuxuryRetrofitFactory(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved before the OkHttpClient, following Java's left-to-right argument
    // evaluation. Nothing is cached here, so each call asks the module for a Retrofit again.
    return providesLuxuryRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Creates a new instance of {@link ContentModule_ProvidesLuxuryRetrofitFactory}.
   *
   * @param gsonProvider provides the {@link Gson} instance
   * @param okHttpClientProvider provides the {@link OkHttpClient} instance
   * @return {@link ContentModule_ProvidesLuxuryRetrofitFactory} instance
   */
  public static ContentModule_ProvidesLuxuryRetrofitFactory create(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesLuxuryRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  /**
   * Provides an instance of {@link Retrofit}.
   *
   * @param gson the gson to be used
   * @param okHttpClient the okHttpClient to be used
   * @return {@link Retrofit}
   */
  public static Retrofit providesLuxuryRetrofit(Gson gson, OkHttpClient okHttpClient) {
    // This takes the same Gson and OkHttpClient inputs as the two Omny Studio Retrofit factories
    // in this package. Which Retrofit a service gets depends on which factory feeds its provider.
    return b_2.c(ContentModule.INSTANCE.providesLuxuryRetrofit(gson, okHttpClient));
  }
}
