/*
 * Dagger factory: each get builds a new UgcAPIServiceRepoImp from the provider's current
 * OkHttpClient, so the Retrofit setup in its constructor runs again for every instance.
 */
package com.zennoren.app.feature.ugc;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UgcAPIServiceRepoImp_Factory implements Factory<UgcAPIServiceRepoImp> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public UgcAPIServiceRepoImp_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UgcAPIServiceRepoImp get() {
    return new UgcAPIServiceRepoImp(okHttpClientProvider.get());
  }

  public static UgcAPIServiceRepoImp_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new UgcAPIServiceRepoImp_Factory(okHttpClientProvider);
  }
}
