/*
 * Dagger factory that builds OmnyRepositoryImpl from an OmnyStudioService provider. Each call to
 * get resolves the provider and passes the service to newInstance, so each call returns a new
 * repository.
 */
package com.zennoren.analytics;

import javax.inject.Provider;

import com.zennoren.content.network.OmnyStudioService;

import dagger.internal.Factory;

public final class OmnyRepositoryImpl_Factory implements Factory<OmnyRepositoryImpl> {
  private final Provider<OmnyStudioService> omnyStudioServiceProvider;

  public OmnyRepositoryImpl_Factory(Provider<OmnyStudioService> omnyStudioServiceProvider) {
    this.omnyStudioServiceProvider = omnyStudioServiceProvider;
  }

  @Override
  public OmnyRepositoryImpl get() {
    return newInstance(omnyStudioServiceProvider.get());
  }

  public static OmnyRepositoryImpl_Factory create(
      Provider<OmnyStudioService> omnyStudioServiceProvider) {
    return new OmnyRepositoryImpl_Factory(omnyStudioServiceProvider);
  }

  /**
   * This method is static so callers can build the repository from a service they already hold,
   * without a factory.
   */
  public static OmnyRepositoryImpl newInstance(OmnyStudioService omnyStudioService) {
    return new OmnyRepositoryImpl(omnyStudioService);
  }
}
