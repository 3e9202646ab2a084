/*
 * Builds LotameTracker from a Context, SharedPreferences and a Gson instance. create only stores
 * the three providers. get resolves them in parameter order and constructs a new tracker each
 * time. newInstance does the construction for callers that already hold the objects.
 */
package com.zennoren.analytics.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class LotameTracker_Factory implements Provider<LotameTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private LotameTracker_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LotameTracker get() {
    // Providers are read at call time rather than when the factory is created, so a failing
    // provider surfaces here and not in create.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static LotameTracker_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new LotameTracker_Factory(contextProvider, sharedPreferencesProvider, gsonProvider);
  }

  public static LotameTracker newInstance(Context context, SharedPreferences sharedPreferences,
      Gson gson) {
    return new LotameTracker(context, sharedPreferences, gson);
  }
}
