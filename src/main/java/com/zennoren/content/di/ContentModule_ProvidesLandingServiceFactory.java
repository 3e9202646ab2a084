/*
 * Creates a LandingService from the Retrofit its factory yields. get() resolves the Retrofit on
 * each call and passes it through the static providesLandingService to ContentModule.INSTANCE. A
 * null result is rejected there.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.LandingService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesLandingServiceFactory implements Factory<LandingService> {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLandingServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LandingService get() {
    return providesLandingService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLandingServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLandingServiceFactory(retrofitProvider);
  }

  public static LandingService providesLandingService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // LandingService handed out is never null.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLandingService(retrofit));
  }
}
