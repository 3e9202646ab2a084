/*
 * Builds CnaEntityRepository objects from one CnaEntityService. create stores the provider, and
 * get resolves it and calls newInstance.
 */
package com.zennoren.content.repository;

import com.zennoren.content.network.CnaEntityService;

import javax.inject.Provider;

public final class CnaEntityRepository_Factory implements Provider {
  private final Provider<CnaEntityService> serviceProvider;

  private CnaEntityRepository_Factory(Provider<CnaEntityService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static CnaEntityRepository_Factory create(
      Provider<CnaEntityService> serviceProvider) {
    return new CnaEntityRepository_Factory(serviceProvider);
  }

  public static CnaEntityRepository newInstance(CnaEntityService service) {
    return new CnaEntityRepository(service);
  }

  @Override
  public CnaEntityRepository get() {
    // Every call returns a new repository built from the provider's current service.
    return newInstance(serviceProvider.get());
  }
}
