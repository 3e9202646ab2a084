/*
 * Builds a Retrofit from a Gson and an OkHttpClient. Each is fetched from its provider when get()
 * runs and handed to EyeWitnessModule.INSTANCE.providesSsoRetrofit, and a null result fails with
 * an exception. create() only stores the two providers, so nothing is resolved until the first
 * get().
 */
package com.zennoren.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EyeWitnessModule_ProvidesSsoRetrofitFactory implements Provider {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private EyeWitnessModule_ProvidesSsoRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static EyeWitnessModule_ProvidesSsoRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new EyeWitnessModule_ProvidesSsoRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providesSsoRetrofit(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(EyeWitnessModule.INSTANCE.providesSsoRetrofit(gson, okHttpClient));
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the Gson provider is always called before the
    // OkHttpClient provider.
    return providesSsoRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }
}
