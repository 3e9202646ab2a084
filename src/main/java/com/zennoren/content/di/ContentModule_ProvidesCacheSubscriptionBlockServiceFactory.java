package com.zennoren.content.di;

import com.zennoren.content.network.SubscriptionBlockService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Supplies SubscriptionBlockService. The Retrofit comes from the provider given to create(),
 * fetched on each get(), and nothing is kept here.
 */
public final class ContentModule_ProvidesCacheSubscriptionBlockServiceFactory implements c_2 {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesCacheSubscriptionBlockServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesCacheSubscriptionBlockServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesCacheSubscriptionBlockServiceFactory(retrofitProvider);
  }

  /**
   * Static form for callers that already hold the Retrofit this service should use.
   */
  public static SubscriptionBlockService providesCacheSubscriptionBlockService(Retrofit retrofit) {
    SubscriptionBlockService result = ContentModule.INSTANCE.providesCacheSubscriptionBlockService(retrofit);
    return b_2.c(result);
  }

  @Override
  public SubscriptionBlockService get() {
    return providesCacheSubscriptionBlockService(retrofitProvider.get());
  }
}
