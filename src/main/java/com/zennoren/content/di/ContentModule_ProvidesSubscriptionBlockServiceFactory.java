/*
 * Supplies a SubscriptionBlockService for injection. get() resolves a Retrofit from the provider
 * fixed at create() time and passes it to ContentModule.INSTANCE, which builds the service.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.SubscriptionBlockService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesSubscriptionBlockServiceFactory implements Provider<SubscriptionBlockService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesSubscriptionBlockServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionBlockService get() {
    return providesSubscriptionBlockService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesSubscriptionBlockServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesSubscriptionBlockServiceFactory(retrofitProvider);
  }

  /**
   * Static, so callers holding a Retrofit can obtain the service directly.
   * Preconditions.checkNotNull throws NullPointerException if the module returns null.
   */
  public static SubscriptionBlockService providesSubscriptionBlockService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesSubscriptionBlockService(retrofit));
  }
}
