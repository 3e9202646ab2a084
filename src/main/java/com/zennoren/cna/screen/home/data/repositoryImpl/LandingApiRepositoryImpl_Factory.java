/*
 * Creates LandingApiRepositoryImpl for Dagger from one ApiServices provider. get resolves the
 * provider and hands the result to newInstance; create only stores the provider.
 */
package com.zennoren.cna.screen.home.data.repositoryImpl;

import com.zennoren.cna.config.network.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingApiRepositoryImpl_Factory implements Factory<LandingApiRepositoryImpl> {
  private final Provider<ApiServices> apiServiceProvider;

  public LandingApiRepositoryImpl_Factory(Provider<ApiServices> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LandingApiRepositoryImpl get() {
    // Nothing is cached here: each call constructs a new repository around the ApiServices the
    // provider returns.
    return newInstance(apiServiceProvider.get());
  }

  public static LandingApiRepositoryImpl_Factory create(
      Provider<ApiServices> apiServiceProvider) {
    return new LandingApiRepositoryImpl_Factory(apiServiceProvider);
  }

  public static LandingApiRepositoryImpl newInstance(ApiServices apiService) {
    return new LandingApiRepositoryImpl(apiService);
  }
}
