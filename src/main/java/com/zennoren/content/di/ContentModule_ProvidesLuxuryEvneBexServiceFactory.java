package com.zennoren.content.di;

import com.zennoren.content.network.EvneBexService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * This class is responsible for providing an instance of {@link EvneBexService}.
 */
public final class ContentModule_ProvidesLuxuryEvneBexServiceFactory
    implements Factory {
  /**
   * Held unresolved, so creating the factory does not build a Retrofit.
   */
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLuxuryEvneBexServiceFactory(
      Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvneBexService get() {
    // Every call resolves retrofitProvider and asks the module again. This class keeps no
    // EvneBexService of its own, so reuse depends on the provider and the module.
    return providesLuxuryEvneBexService(retrofitProvider.get());
  }

  /**
   * Creates a new instance of {@link ContentModule_ProvidesLuxuryEvneBexServiceFactory}.
   *
   * @param retrofitProvider the retrofit provider
   * @return {@link ContentModule_ProvidesLuxuryEvneBexServiceFactory} instance
   */
  public static ContentModule_ProvidesLuxuryEvneBexServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLuxuryEvneBexServiceFactory(retrofitProvider);
  }

  /**
   * Provides the instance of {@link EvneBexService}.
   *
   * @param retrofit the retrofit instance
   * @return {@link EvneBexService} instance
   */
  public static EvneBexService providesLuxuryEvneBexService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryEvneBexService(retrofit));
  }
}
