/*
 * Supplies a TrendingTopicsService. Its only state is the Retrofit provider set through create(),
 * and every get() asks it for a Retrofit and delegates to ContentModule.INSTANCE to build the
 * service.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.TrendingTopicsService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesTrendingTopicsServiceFactory implements Provider<TrendingTopicsService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesTrendingTopicsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrendingTopicsService get() {
    return providesTrendingTopicsService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesTrendingTopicsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesTrendingTopicsServiceFactory(retrofitProvider);
  }

  /**
   * Fails with NullPointerException instead of returning null when the module yields no service.
   */
  public static TrendingTopicsService providesTrendingTopicsService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesTrendingTopicsService(retrofit));
  }
}
