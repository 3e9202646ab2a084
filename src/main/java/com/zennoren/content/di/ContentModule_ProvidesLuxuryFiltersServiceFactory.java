package com.zennoren.content.di;

import com.zennoren.content.network.FilterService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * This class provides a factory for creating {@link FilterService} instances.
 */
public final class ContentModule_ProvidesLuxuryFiltersServiceFactory
    implements Factory {
  /**
   * Held as a provider so the Retrofit is only resolved when get() runs, not when the factory is
   * created.
   */
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLuxuryFiltersServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterService get() {
    // Nothing is cached here: every call resolves retrofitProvider again and asks the module for a
    // new service, so any reuse depends on them.
    return providesLuxuryFiltersService(retrofitProvider.get());
  }

  /**
   * Creates a new instance of {@link ContentModule_ProvidesLuxuryFiltersServiceFactory}.
   *
   * @param retrofitProvider provides an instance of {@link Retrofit}
   * @return {@link ContentModule_ProvidesLuxuryFiltersServiceFactory} instance
   */
  public static ContentModule_ProvidesLuxuryFiltersServiceFactory create(Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLuxuryFiltersServiceFactory(retrofitProvider);
  }

  /**
   * Provides an instance of {@link FilterService}.
   *
   * @param retrofit the {@link Retrofit} instance to build the service with
   * @return {@link FilterService} instance
   */
  public static FilterService providesLuxuryFiltersService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryFiltersService(retrofit));
  }
}
