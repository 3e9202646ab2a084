package com.zennoren.content.di;

import com.zennoren.content.network.FilterService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * One of two factories yielding FilterService. This one calls providesFiltersService, so consumers
 * get different module methods depending on which factory feeds them.
 */
public final class ContentModule_ProvidesFiltersServiceFactory implements c_2<FilterService> {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesFiltersServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterService get() {
    return providesFiltersService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesFiltersServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesFiltersServiceFactory(retrofitProvider);
  }

  public static FilterService providesFiltersService(Retrofit retrofit) {
    return b_2.c(ContentModule.INSTANCE.providesFiltersService(retrofit));
  }
}
