/*
 * Dagger factory that builds PreBidAPIServiceRepoImp from three providers, pulling a dependency
 * from each provider on every get call. The constructor itself starts the network fetch whenever
 * prebid is enabled, so each get call can also trigger a request.
 */
package com.zennoren.app.feature.prebid;

import com.zennoren.app.util.persistent.PersistentDataService;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PreBidAPIServiceRepoImp_Factory implements Factory<PreBidAPIServiceRepoImp> {
  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public PreBidAPIServiceRepoImp_Factory(
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreBidAPIServiceRepoImp get() {
    // Provider order must match the constructor: persistent storage, HTTP client, then Gson.
    return new PreBidAPIServiceRepoImp(
        persistentDataServiceProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  /**
   * Static shorthand for the constructor; the providers are not called until get runs.
   */
  public static PreBidAPIServiceRepoImp_Factory create(
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new PreBidAPIServiceRepoImp_Factory(
        persistentDataServiceProvider, okHttpClientProvider, gsonProvider);
  }
}
