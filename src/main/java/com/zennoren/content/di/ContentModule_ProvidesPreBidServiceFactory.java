/*
 * Provides a PreBidService by resolving the stored Retrofit provider on every get() and delegating
 * construction to ContentModule.INSTANCE, with a null check on the result.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.PreBidService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesPreBidServiceFactory implements Provider<PreBidService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesPreBidServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PreBidService get() {
    return providesPreBidService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesPreBidServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesPreBidServiceFactory(retrofitProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException here instead of reaching the code
   * that asked for the service.
   */
  public static PreBidService providesPreBidService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesPreBidService(retrofit));
  }
}
