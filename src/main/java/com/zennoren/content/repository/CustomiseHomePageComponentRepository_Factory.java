/*
 * Builds CustomiseHomePageComponentRepository objects from a preferences DataStore and a Gson
 * instance. create stores both providers, and get resolves them and passes them to newInstance in
 * that order.
 */
package com.zennoren.content.repository;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CustomiseHomePageComponentRepository_Factory implements Provider<CustomiseHomePageComponentRepository> {
  /**
   * The provider is typed as DataStore<Preferences>, which matches the repository constructor's
   * first parameter.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<Gson> gsonProvider;

  private CustomiseHomePageComponentRepository_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  public static CustomiseHomePageComponentRepository_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider) {
    return new CustomiseHomePageComponentRepository_Factory(dataStoreProvider, gsonProvider);
  }

  public static CustomiseHomePageComponentRepository newInstance(DataStore<Preferences> dataStore,
      Gson gson) {
    return new CustomiseHomePageComponentRepository(dataStore, gson);
  }

  @Override
  public CustomiseHomePageComponentRepository get() {
    // Both providers are resolved on each call, so every get returns a new repository.
    return newInstance(dataStoreProvider.get(), gsonProvider.get());
  }
}
