/*
 * Supplies JsonRadioScheduleProvider instances for Dagger. On each get call it pulls an
 * OkHttpClient and a Gson from their providers and passes them to the constructor.
 */
package com.zennoren.app.ui.main.radio;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class JsonRadioScheduleProvider_Factory implements Factory<JsonRadioScheduleProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public JsonRadioScheduleProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonRadioScheduleProvider get() {
    // Every call builds a new instance with fresh values from both providers.
    return new JsonRadioScheduleProvider(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static JsonRadioScheduleProvider_Factory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new JsonRadioScheduleProvider_Factory(okHttpClientProvider, gsonProvider);
  }
}
