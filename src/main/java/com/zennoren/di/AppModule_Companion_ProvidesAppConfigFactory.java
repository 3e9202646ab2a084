/*
 * Turns a preferences DataStore into an AppConfig by passing it to
 * AppModule.Companion.providesAppConfig. The store is taken from a provider each time an AppConfig
 * is requested.
 */
package com.zennoren.di;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.core.Preferences;

import com.zennoren.app_config.AppConfig;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvidesAppConfigFactory implements Provider<AppConfig> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private AppModule_Companion_ProvidesAppConfigFactory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppConfig get() {
    // The DataStore is resolved only here, so building the factory does not build the store.
    return providesAppConfig(dataStoreProvider.get());
  }

  public static AppModule_Companion_ProvidesAppConfigFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_Companion_ProvidesAppConfigFactory(dataStoreProvider);
  }

  /**
   * The given store is passed straight to the module. A null AppConfig from the module causes a
   * NullPointerException.
   */
  public static AppConfig providesAppConfig(DataStore<Preferences> dataStore) {
    return Preconditions.checkNotNull(AppModule.Companion.providesAppConfig(dataStore));
  }
}
