/*
 * Supplies an EvneBexService for dependency injection. It fetches a Retrofit from the stored
 * provider and hands it to ContentModule.INSTANCE, which builds the service, and a null result is
 * rejected rather than passed on.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.EvneBexService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds EvneBexService from the Retrofit provider given to create(). It holds no instance
 * between calls.
 */
public final class ContentModule_ProvidesEvneBexServiceFactory implements Provider<EvneBexService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesEvneBexServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves the Retrofit provider afresh on each call, so whether callers share one Retrofit
   * depends on how that provider is scoped.
   */
  @Override
  public EvneBexService get() {
    return providesEvneBexService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesEvneBexServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesEvneBexServiceFactory(retrofitProvider);
  }

  public static EvneBexService providesEvneBexService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesEvneBexService(retrofit));
  }
}
