/*
 * Creates a FilterService from the Retrofit its factory supplies. get() resolves the Retrofit on
 * every call and sends it through the static providesLifeStyleFiltersService into
 * ContentModule.INSTANCE, which null-checks the result.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.FilterService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesLifeStyleFiltersServiceFactory implements Factory<FilterService> {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLifeStyleFiltersServiceFactory(
      Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterService get() {
    return providesLifeStyleFiltersService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleFiltersServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLifeStyleFiltersServiceFactory(retrofitProvider);
  }

  public static FilterService providesLifeStyleFiltersService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // method never hands out a null FilterService.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifeStyleFiltersService(retrofit));
  }
}
