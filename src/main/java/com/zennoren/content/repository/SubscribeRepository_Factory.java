/*
 * Wraps one SubscribeService provider. Each get() call resolves it and builds a separate
 * SubscribeRepository through newInstance, with nothing cached between calls.
 */
package com.zennoren.content.repository;

import com.zennoren.content.network.SubscribeService;

import javax.inject.Provider;

public final class SubscribeRepository_Factory implements Provider<SubscribeRepository> {
  private final Provider<SubscribeService> subscribeServiceProvider;

  private SubscribeRepository_Factory(Provider<SubscribeService> subscribeServiceProvider) {
    this.subscribeServiceProvider = subscribeServiceProvider;
  }

  @Override
  public SubscribeRepository get() {
    return newInstance(subscribeServiceProvider.get());
  }

  public static SubscribeRepository_Factory create(
      Provider<SubscribeService> subscribeServiceProvider) {
    return new SubscribeRepository_Factory(subscribeServiceProvider);
  }

  public static SubscribeRepository newInstance(SubscribeService subscribeService) {
    return new SubscribeRepository(subscribeService);
  }
}
