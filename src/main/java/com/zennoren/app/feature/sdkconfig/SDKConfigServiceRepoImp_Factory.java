/*
 * Dagger factory that builds SDKConfigServiceRepoImp from storage and Gson providers, resolving
 * both again on every get call. The constructor only builds a Retrofit service, so calling get
 * causes no network traffic.
 */
package com.zennoren.app.feature.sdkconfig;

import com.zennoren.app.util.persistent.PersistentDataService;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SDKConfigServiceRepoImp_Factory implements Factory<SDKConfigServiceRepoImp> {
  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<Gson> gsonProvider;

  public SDKConfigServiceRepoImp_Factory(
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<Gson> gsonProvider) {
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SDKConfigServiceRepoImp get() {
    return new SDKConfigServiceRepoImp(persistentDataServiceProvider.get(), gsonProvider.get());
  }

  public static SDKConfigServiceRepoImp_Factory create(
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<Gson> gsonProvider) {
    // Static shorthand for the constructor; the providers are not resolved until get runs.
    return new SDKConfigServiceRepoImp_Factory(persistentDataServiceProvider, gsonProvider);
  }
}
