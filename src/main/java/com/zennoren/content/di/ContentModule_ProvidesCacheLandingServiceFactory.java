package com.zennoren.content.di;

import com.zennoren.content.network.LandingService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Supplies a LandingService. Which Retrofit it is built on depends entirely on the provider passed
 * to create().
 */
public final class ContentModule_ProvidesCacheLandingServiceFactory implements c_2 {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesCacheLandingServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesCacheLandingServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesCacheLandingServiceFactory(retrofitProvider);
  }

  /**
   * No caching here, so each call has the module build from the given Retrofit.
   */
  public static LandingService providesCacheLandingService(Retrofit retrofit) {
    LandingService result = ContentModule.INSTANCE.providesCacheLandingService(retrofit);
    return b_2.c(result);
  }

  @Override
  public LandingService get() {
    return providesCacheLandingService(retrofitProvider.get());
  }
}
