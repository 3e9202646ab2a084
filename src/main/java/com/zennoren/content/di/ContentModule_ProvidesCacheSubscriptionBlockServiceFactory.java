/*
 * Supplies the subscription-block service: get() resolves a Retrofit from the injected provider,
 * and ContentModule.INSTANCE builds the service from it.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.SubscriptionBlockService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesCacheSubscriptionBlockServiceFactory implements Factory {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesCacheSubscriptionBlockServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesCacheSubscriptionBlockServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesCacheSubscriptionBlockServiceFactory(retrofitProvider);
  }

  /**
   * Callable without a factory instance; checkNotNullFromProvides throws a NullPointerException if
   * the module returns null, so no caller gets null.
   */
  public static SubscriptionBlockService providesCacheSubscriptionBlockService(Retrofit retrofit) {
    SubscriptionBlockService result = ContentModule.INSTANCE.providesCacheSubscriptionBlockService(retrofit);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public SubscriptionBlockService get() {
    // The Retrofit is looked up again on every call; this class holds no service.
    return providesCacheSubscriptionBlockService(retrofitProvider.get());
  }
}
