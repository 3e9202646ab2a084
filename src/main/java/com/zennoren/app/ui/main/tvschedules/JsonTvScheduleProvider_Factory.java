/*
 * Dagger factory that builds JsonTvScheduleProvider from providers of its two dependencies.
 */
package com.zennoren.app.ui.main.tvschedules;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class JsonTvScheduleProvider_Factory
		implements Factory<JsonTvScheduleProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public JsonTvScheduleProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
			Provider<Gson> gsonProvider) {
	this.okHttpClientProvider = okHttpClientProvider;
	this.gsonProvider = gsonProvider;
  }

  @Override
public JsonTvScheduleProvider get() {
	// Each get resolves both providers and builds a new instance; nothing is cached in this class.
	return new JsonTvScheduleProvider(okHttpClientProvider.get(), gsonProvider.get());
  }

  /**
   * Static creator alongside the public constructor; both only store the providers.
   */
  public static JsonTvScheduleProvider_Factory create(Provider<OkHttpClient> okHttpClientProvider,
			Provider<Gson> gsonProvider) {
	return new JsonTvScheduleProvider_Factory(okHttpClientProvider, gsonProvider);
  }
}
