/*
 * Provides a LandingService by passing the Retrofit from the stored provider to
 * ContentModule.INSTANCE.providesSDKConfigLandingService. The factory holds no state apart from
 * that provider reference.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.LandingService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesSDKConfigLandingServiceFactory implements Provider<LandingService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesSDKConfigLandingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves the Retrofit provider and calls the module again, so repeated calls may
   * return distinct LandingService objects unless the module or a caller caches them.
   */
  @Override
  public LandingService get() {
    return providesSDKConfigLandingService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesSDKConfigLandingServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesSDKConfigLandingServiceFactory(retrofitProvider);
  }

  public static LandingService providesSDKConfigLandingService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesSDKConfigLandingService(retrofit));
  }
}
