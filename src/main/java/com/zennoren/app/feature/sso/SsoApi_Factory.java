/*
 * Dagger factory for SsoApi. Each call to get asks both providers again and passes their results,
 * context first, to a new SsoApi, so every call returns a separate instance. The static create
 * method only wraps the two providers without building anything.
 */
package com.zennoren.app.feature.sso;

import android.content.Context;

import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsoApi_Factory implements Factory<SsoApi> {
  private final Provider<Context> contextProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  public SsoApi_Factory(
      Provider<Context> contextProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    this.contextProvider = contextProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
  }

  @Override
  public SsoApi get() {
    return new SsoApi(contextProvider.get(), persistentDataServiceProvider.get());
  }

  public static SsoApi_Factory create(
      Provider<Context> contextProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    return new SsoApi_Factory(contextProvider, persistentDataServiceProvider);
  }
}
