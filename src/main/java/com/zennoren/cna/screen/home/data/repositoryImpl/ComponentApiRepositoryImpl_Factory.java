/*
 * Creates ComponentApiRepositoryImpl for Dagger from a single ApiServices provider. get resolves
 * the provider and passes the result to newInstance, which can also be called directly; create
 * only stores the provider.
 */
package com.zennoren.cna.screen.home.data.repositoryImpl;

import com.zennoren.cna.config.network.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentApiRepositoryImpl_Factory implements Factory<ComponentApiRepositoryImpl> {
  private final Provider<ApiServices> apiServicesProvider;

  public ComponentApiRepositoryImpl_Factory(Provider<ApiServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public ComponentApiRepositoryImpl get() {
    // Builds a new repository on each call.
    return newInstance(apiServicesProvider.get());
  }

  public static ComponentApiRepositoryImpl_Factory create(
      Provider<ApiServices> apiServicesProvider) {
    return new ComponentApiRepositoryImpl_Factory(apiServicesProvider);
  }

  public static ComponentApiRepositoryImpl newInstance(ApiServices apiServices) {
    return new ComponentApiRepositoryImpl(apiServices);
  }
}
