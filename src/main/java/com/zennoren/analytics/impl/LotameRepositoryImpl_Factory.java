package com.zennoren.analytics.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The factory class for [LotameRepositoryImpl]
 *
 * @property contextProvider The provider of [Context]
 * @property sharedPreferencesProvider The provider of [SharedPreferences]
 * @property gsonProvider The provider of [Gson]
 */
public final class LotameRepositoryImpl_Factory implements Factory<LotameRepositoryImpl> {
  /**
   * Each dependency is held as a provider and read only in get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Private, so instances come only from create().
   */
  private LotameRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Gets a new instance of [LotameRepositoryImpl]
   */
  @Override
  public LotameRepositoryImpl get() {
    // All three providers are read on every call and nothing is cached here, so each call
    // constructs a new repository.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  /**
   * Creates the factory instance for [LotameRepositoryImpl]
   *
   * @param contextProvider The provider of [Context]
   * @param sharedPreferencesProvider The provider of [SharedPreferences]
   * @param gsonProvider The provider of [Gson]
   * @return The factory instance for [LotameRepositoryImpl]
   */
  public static LotameRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new LotameRepositoryImpl_Factory(contextProvider, sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Creates a new instance of [LotameRepositoryImpl]
   *
   * @param context The [Context]
   * @param sharedPreferences The [SharedPreferences]
   * @param gson The [Gson]
   * @return The instance of [LotameRepositoryImpl]
   */
  public static LotameRepositoryImpl newInstance(Context context, SharedPreferences sharedPreferences,
      Gson gson) {
    // Takes ready dependencies directly, so the repository can be built without going through the
    // providers.
    return new LotameRepositoryImpl(context, sharedPreferences, gson);
  }
}
