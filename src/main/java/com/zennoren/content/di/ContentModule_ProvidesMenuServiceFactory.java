package com.zennoren.content.di;

import com.zennoren.content.network.MenuService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Provides MenuService from its own Retrofit provider, separately from the Luxury menu service
 * factory, which returns the same type.
 */
public final class ContentModule_ProvidesMenuServiceFactory implements c_2 {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesMenuServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuService get() {
    return providesMenuService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesMenuServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesMenuServiceFactory(retrofitProvider);
  }

  public static MenuService providesMenuService(Retrofit retrofit) {
    return b_2.c(ContentModule.INSTANCE.providesMenuService(retrofit));
  }
}
