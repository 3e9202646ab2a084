package com.app.cna.common.datastore;

import inject.InstanceProvider;

import android.content.Context;

public final class DataStoreManager_Factory implements InstanceProvider {
  private final InstanceProvider contextProvider;

  /**
   * Private, so instances come only from create().
   */
  private DataStoreManager_Factory(InstanceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreManager get() {
    // Each get() builds a new DataStoreManager; a provider returning something other than a
    // Context throws ClassCastException here.
    return newInstance((Context) contextProvider.get());
  }

  public static DataStoreManager_Factory create(InstanceProvider contextProvider) {
    return new DataStoreManager_Factory(contextProvider);
  }

  public static DataStoreManager newInstance(Context context) {
    return new DataStoreManager(context);
  }
}
