/*
 * Produces PreBidRepository objects from providers of PreBidService, Gson and SharedPreferences.
 * create builds the factory, and each get() resolves all three providers and passes the values to
 * newInstance, which calls the constructor.
 */
package com.zennoren.content.repository;

import android.content.SharedPreferences;

import com.zennoren.content.network.PreBidService;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class PreBidRepository_Factory implements Provider<PreBidRepository> {
  private final Provider<PreBidService> preBidServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PreBidRepository_Factory(Provider<PreBidService> preBidServiceProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.preBidServiceProvider = preBidServiceProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreBidRepository get() {
    // A fresh repository is built on each call, and the factory keeps no reference to it. An
    // exception from any provider propagates out of get().
    return newInstance(preBidServiceProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static PreBidRepository_Factory create(Provider<PreBidService> preBidServiceProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreBidRepository_Factory(preBidServiceProvider, gsonProvider, sharedPreferencesProvider);
  }

  public static PreBidRepository newInstance(PreBidService preBidService, Gson gson,
      SharedPreferences sharedPreferences) {
    return new PreBidRepository(preBidService, gson, sharedPreferences);
  }
}
