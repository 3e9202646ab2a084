/*
 * Dagger factory for AdRepository. Each get resolves the AdService and SharedPreferences providers
 * and builds a new repository from them through newInstance.
 */
package com.zennoren.content.repository;

import android.content.SharedPreferences;

import javax.inject.Provider;

import com.zennoren.content.network.AdService;

import dagger.internal.Factory;

public final class AdRepository_Factory implements Factory<AdRepository> {
  private final Provider<AdService> adServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AdRepository_Factory(Provider<AdService> adServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.adServiceProvider = adServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AdRepository get() {
    // The providers are resolved in argument order, AdService first and then SharedPreferences,
    // once per call to get.
    return newInstance(adServiceProvider.get(), sharedPreferencesProvider.get());
  }

  public static AdRepository_Factory create(Provider<AdService> adServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdRepository_Factory(adServiceProvider, sharedPreferencesProvider);
  }

  /**
   * This method is static so callers that already hold both dependencies can build the repository
   * without a factory.
   */
  public static AdRepository newInstance(AdService adService,
      SharedPreferences sharedPreferences) {
    return new AdRepository(adService, sharedPreferences);
  }
}
