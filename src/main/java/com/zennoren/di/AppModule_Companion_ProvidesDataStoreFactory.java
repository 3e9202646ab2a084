/*
 * Supplies the preferences DataStore made from a Context by AppModule.Companion.providesDataStore.
 * Other factories, such as the AppConfig one, take this store as their input.
 */
package com.zennoren.di;

import androidx.datastore.core.DataStore;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvidesDataStoreFactory implements Provider<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  private AppModule_Companion_ProvidesDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Each call resolves the Context and asks the module again. Any reuse of one store across
    // calls is up to the module.
    return providesDataStore(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesDataStoreFactory(contextProvider);
  }

  /**
   * A null store from the module causes a NullPointerException here rather than later in code that
   * depends on it.
   */
  public static DataStore<Preferences> providesDataStore(Context context) {
    return Preconditions.checkNotNull(AppModule.Companion.providesDataStore(context));
  }
}
