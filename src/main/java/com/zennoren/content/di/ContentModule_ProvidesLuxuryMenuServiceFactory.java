package com.zennoren.content.di;

import com.zennoren.content.network.MenuService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * This class is responsible for providing an instance of {@link MenuService}.
 */
public final class ContentModule_ProvidesLuxuryMenuServiceFactory
    implements Factory {
  /**
   * Only resolved inside get(), so creating the factory builds no Retrofit.
   */
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLuxuryMenuServiceFactory(Factory<Retrofit> retrofitProvider) {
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
  public static ContentModule_ProvidesLuxuryMenuServiceFactory create(Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLuxuryMenuServiceFactory(retrofitProvider);
  }

  /**
   * Provides the {@link MenuService} instance.
   *
   * @param retrofit the retrofit instance
   * @return {@link MenuService} instance
   */
  public static MenuService providesLuxuryMenuService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryMenuService(retrofit));
  }
}
