package com.zennoren.content.di;

import com.zennoren.content.network.FilterService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Second FilterService factory, with the same input as the filters service factory. It delegates
 * to providesLifeStyleFiltersService, so swapping the two changes which module method builds the
 * service.
 */
public final class ContentModule_ProvidesLifeStyleFiltersServiceFactory implements c_2<FilterService> {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLifeStyleFiltersServiceFactory(
      c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterService get() {
    return providesLifeStyleFiltersService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleFiltersServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLifeStyleFiltersServiceFactory(retrofitProvider);
  }

  public static FilterService providesLifeStyleFiltersService(Retrofit retrofit) {
    return b_2.c(ContentModule.INSTANCE.providesLifeStyleFiltersService(retrofit));
  }
}
