/*
 * Creates a FilterService from the Retrofit given by the stored factory. get() resolves that
 * Retrofit on each call and routes it through the static providesFiltersService into
 * ContentModule.INSTANCE. The static method also serves callers that already hold a Retrofit.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.FilterService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesFiltersServiceFactory implements Factory<FilterService> {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesFiltersServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterService get() {
    return providesFiltersService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesFiltersServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesFiltersServiceFactory(retrofitProvider);
  }

  public static FilterService providesFiltersService(Retrofit retrofit) {
    // The null check turns a null service from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesFiltersService(retrofit));
  }
}
