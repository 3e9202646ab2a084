package com.zennoren.settings.repository;

import com.zennoren.settings.network.DeepLinkService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DeeplinkRepository on every get(). Nothing is cached here, so sharing one instance is up to
 * whoever holds this factory.
 */
public final class DeeplinkRepository_Factory implements Factory<DeeplinkRepository> {
  private final Provider<DeepLinkService> deepServiceProvider;

  private DeeplinkRepository_Factory(Provider<DeepLinkService> deepServiceProvider) {
    this.deepServiceProvider = deepServiceProvider;
  }

  @Override
  public DeeplinkRepository get() {
    return newInstance(deepServiceProvider.get());
  }

  public static DeeplinkRepository_Factory create(Provider<DeepLinkService> deepServiceProvider) {
    return new DeeplinkRepository_Factory(deepServiceProvider);
  }

  public static DeeplinkRepository newInstance(DeepLinkService deepService) {
    return new DeeplinkRepository(deepService);
  }
}
