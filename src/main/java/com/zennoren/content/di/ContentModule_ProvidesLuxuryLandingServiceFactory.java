package com.zennoren.content.di;

import com.zennoren.content.network.LandingService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * This class is responsible for providing an instance of {@link LandingService}.
 */
public final class ContentModule_ProvidesLuxuryLandingServiceFactory
    implements Factory {
  /**
   * Only resolved inside get(), so creating the factory does not build a Retrofit.
   */
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLuxuryLandingServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LandingService get() {
    // No instance is kept here. Every call resolves retrofitProvider and asks the module again, so
    // reuse depends on those two.
    return providesLuxuryLandingService(retrofitProvider.get());
  }

  /**
   * Creates a new instance of {@link ContentModule_ProvidesLuxuryLandingServiceFactory}.
   *
   * @param retrofitProvider provides an instance of {@link Retrofit}
   * @return {@link ContentModule_ProvidesLuxuryLandingServiceFactory} instance
   */
  public static ContentModule_ProvidesLuxuryLandingServiceFactory create(Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLuxuryLandingServiceFactory(retrofitProvider);
  }

  /**
   * Provides an instance of {@link LandingService}.
   *
   * @param retrofit the {@link Retrofit} instance to build the service with
   * @return {@link LandingService} instance
   */
  public static LandingService providesLuxuryLandingService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryLandingService(retrofit));
  }
}
