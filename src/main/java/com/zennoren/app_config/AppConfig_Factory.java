/*
 * Supplies AppConfig objects built around a DataStore<Preferences>. get() takes the store from its
 * provider and passes it to the AppConfig constructor, creating a new AppConfig on every call.
 */
package com.zennoren.app_config;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;

public final class AppConfig_Factory implements Provider<AppConfig> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private AppConfig_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppConfig get() {
    return newInstance(dataStoreProvider.get());
  }

  public static AppConfig_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppConfig_Factory(dataStoreProvider);
  }

  /**
   * Constructs an AppConfig directly from a store the caller already has.
   */
  public static AppConfig newInstance(DataStore<Preferences> dataStore) {
    return new AppConfig(dataStore);
  }
}
