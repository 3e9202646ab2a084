package com.zennoren.content.di;

import com.zennoren.content.network.LandingService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Each get() fetches the Retrofit again and asks the module for the service. Nothing is kept
 * between calls.
 */
public final class ContentModule_ProvidesLandingServiceFactory implements c_2<LandingService> {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLandingServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LandingService get() {
    return providesLandingService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLandingServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLandingServiceFactory(retrofitProvider);
  }

  public static LandingService providesLandingService(Retrofit retrofit) {
    return b_2.c(ContentModule.INSTANCE.providesLandingService(retrofit));
  }
}
