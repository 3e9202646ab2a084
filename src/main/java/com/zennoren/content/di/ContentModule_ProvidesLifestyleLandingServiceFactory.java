/*
 * Creates a LandingService from a Retrofit via ContentModule.INSTANCE: get() resolves the Retrofit
 * provider on each call, and the static helper throws NullPointerException if the module returns
 * null.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.LandingService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesLifestyleLandingServiceFactory implements Provider<LandingService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLifestyleLandingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LandingService get() {
    return providesLifestyleLandingService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLifestyleLandingServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // The only way to build the factory, since the constructor is private; the Retrofit provider
    // is stored, not called.
    return new ContentModule_ProvidesLifestyleLandingServiceFactory(retrofitProvider);
  }

  public static LandingService providesLifestyleLandingService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifestyleLandingService(retrofit));
  }
}
