package com.zennoren.analytics.impl;

import com.zennoren.content.network.OmnyStudioService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The factory class for [OmnyRepositoryImpl]
 *
 * @property omnyStudioServiceProvider The provider of [OmnyStudioService]
 */
public final class OmnyRepositoryImpl_Factory implements Factory<OmnyRepositoryImpl> {
  private final Provider<OmnyStudioService> omnyStudioServiceProvider;

  /**
   * Private, so instances come only from create().
   */
  private OmnyRepositoryImpl_Factory(Provider<OmnyStudioService> omnyStudioServiceProvider) {
    this.omnyStudioServiceProvider = omnyStudioServiceProvider;
  }

  /**
   * Gets a new instance of [OmnyRepositoryImpl]
   */
  @Override
  public OmnyRepositoryImpl get() {
    // The service is read from its provider on every call and nothing is cached, so each call
    // constructs a new repository.
    return newInstance(omnyStudioServiceProvider.get());
  }

  /**
   * Creates the factory instance for [OmnyRepositoryImpl]
   *
   * @param omnyStudioServiceProvider The provider of [OmnyStudioService]
   * @return The factory instance for [OmnyRepositoryImpl]
   */
  public static OmnyRepositoryImpl_Factory create(
      Provider<OmnyStudioService> omnyStudioServiceProvider) {
    return new OmnyRepositoryImpl_Factory(omnyStudioServiceProvider);
  }

  /**
   * Creates a new instance of [OmnyRepositoryImpl]
   *
   * @param omnyStudioService The [OmnyStudioService]
   * @return The instance of [OmnyRepositoryImpl]
   */
  public static OmnyRepositoryImpl newInstance(OmnyStudioService omnyStudioService) {
    return new OmnyRepositoryImpl(omnyStudioService);
  }
}
