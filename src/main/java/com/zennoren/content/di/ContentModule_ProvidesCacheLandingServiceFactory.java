/*
 * Supplies a LandingService built by ContentModule.INSTANCE from a Retrofit that get() resolves
 * each time it runs.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.LandingService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesCacheLandingServiceFactory implements Factory {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesCacheLandingServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesCacheLandingServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesCacheLandingServiceFactory(retrofitProvider);
  }

  /**
   * Static path for a caller with a Retrofit in hand; the non-null check throws a
   * NullPointerException if the module returns null.
   */
  public static LandingService providesCacheLandingService(Retrofit retrofit) {
    LandingService result = ContentModule.INSTANCE.providesCacheLandingService(retrofit);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public LandingService get() {
    return providesCacheLandingService(retrofitProvider.get());
  }
}
