package com.zennoren.content.di;

import com.zennoren.content.network.MenuService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * This class is responsible for providing an instance of {@link MenuService}.
 */
public final class ContentModule_ProvidesLuxuryMenuServiceFactory
    implements c_2 {
  /**
   * Only resolved inside get(), so creating the factory builds no Retrofit.
   */
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLuxuryMenuServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuService get() {
    // Each call resolves the provider and asks the module again. This class keeps no MenuService
    // of its own.
    return providesLuxuryMenuService(retrofitProvider.get());
  }

  /**
   * Creates a new instance of {@link ContentModule_ProvidesLuxuryMenuServiceFactory}.
   *
   * @param retrofitProvider the retrofit provider
   * @return {@link ContentModule_ProvidesLuxuryMenuServiceFactory} instance
   */
  public static ContentModule_ProvidesLuxuryMenuServiceFactory create(c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLuxuryMenuServiceFactory(retrofitProvider);
  }

  /**
   * Provides the {@link MenuService} instance.
   *
   * @param retrofit the retrofit instance
   * @return {@link MenuService} instance
   */
  public static MenuService providesLuxuryMenuService(Retrofit retrofit) {
    return b_2.c(ContentModule.INSTANCE.providesLuxuryMenuService(retrofit));
  }
}
