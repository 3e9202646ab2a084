/*
 * Produces SDKConfigRepository objects from providers of LandingService, Gson and
 * SharedPreferences. create builds the factory, and get() resolves the three providers in that
 * order and calls newInstance.
 */
package com.zennoren.content.repository;

import android.content.SharedPreferences;

import com.zennoren.content.network.LandingService;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class SDKConfigRepository_Factory implements Provider<SDKConfigRepository> {
  private final Provider<LandingService> landingServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private SDKConfigRepository_Factory(Provider<LandingService> landingServiceProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.landingServiceProvider = landingServiceProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SDKConfigRepository get() {
    // Each call yields a newly constructed repository. If a provider throws, the ones after it are
    // not called and the exception leaves get().
    return newInstance(landingServiceProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static SDKConfigRepository_Factory create(Provider<LandingService> landingServiceProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SDKConfigRepository_Factory(landingServiceProvider, gsonProvider, sharedPreferencesProvider);
  }

  public static SDKConfigRepository newInstance(LandingService landingService, Gson gson,
      SharedPreferences sharedPreferences) {
    return new SDKConfigRepository(landingService, gson, sharedPreferences);
  }
}
