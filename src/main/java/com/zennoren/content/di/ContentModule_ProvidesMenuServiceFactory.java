/*
 * Builds a MenuService on demand. get() resolves a Retrofit from the stored provider and passes it
 * to the static providesMenuService, which delegates to the ContentModule singleton and
 * null-checks the result.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.MenuService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesMenuServiceFactory implements Factory {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesMenuServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuService get() {
    // Each get() looks up Retrofit again and calls the module again, because this class caches
    // nothing.
    return providesMenuService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesMenuServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesMenuServiceFactory(retrofitProvider);
  }

  public static MenuService providesMenuService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesMenuService(retrofit));
  }
}
