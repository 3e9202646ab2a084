package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This class provides a factory to create an instance of {@link Retrofit}.
 */
public final class ContentModule_ProvidesLuxuryRetrofitFactory
    implements Factory {
  /**
   * Both providers are held unresolved until get() runs.
   */
  private final Factory<Gson> gsonProvider;

  private final Factory<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesLuxuryRetrofitFactory(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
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
  public static ContentModule_ProvidesLuxuryRetrofitFactory create(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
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
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryRetrofit(gson, okHttpClient));
  }
}
