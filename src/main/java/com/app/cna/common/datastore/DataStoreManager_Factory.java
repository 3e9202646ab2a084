/*
 * Dagger factory for DataStoreManager: create wraps a Context provider, and each get call pulls a
 * Context from it and hands it to newInstance, which calls the constructor directly.
 */
package com.app.cna.common.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreManager_Factory implements Factory<DataStoreManager> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only through create.
   */
  private DataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreManager get() {
    // Nothing is cached here, so every call builds a new manager.
    return newInstance(contextProvider.get());
  }

  public static DataStoreManager_Factory create(Provider<Context> contextProvider) {
    return new DataStoreManager_Factory(contextProvider);
  }

  public static DataStoreManager newInstance(Context context) {
    return new DataStoreManager(context);
  }
}
