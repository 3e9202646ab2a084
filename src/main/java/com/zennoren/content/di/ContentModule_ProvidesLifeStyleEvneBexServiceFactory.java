package com.zennoren.content.di;

import com.zennoren.content.network.EvneBexService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a EvneBexService built by ContentModule from the given Retrofit. Any
 * Provider<Retrofit> is accepted, so the caller of create sets which Retrofit backs the service.
 */
public final class ContentModule_ProvidesLifeStyleEvneBexServiceFactory implements Provider<EvneBexService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLifeStyleEvneBexServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvneBexService get() {
    return providesLifeStyleEvneBexService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleEvneBexServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLifeStyleEvneBexServiceFactory(retrofitProvider);
  }

  public static EvneBexService providesLifeStyleEvneBexService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifeStyleEvneBexService(retrofit));
  }
}
