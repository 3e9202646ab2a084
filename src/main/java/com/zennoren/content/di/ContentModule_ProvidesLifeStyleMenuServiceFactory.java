/*
 * Turns a Retrofit from the supplied provider into a MenuService via ContentModule.INSTANCE; get()
 * resolves the Retrofit on each call, and the static method throws NullPointerException if the
 * module returns null.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.MenuService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesLifeStyleMenuServiceFactory implements Provider<MenuService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLifeStyleMenuServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuService get() {
    // Which configured Retrofit backs the service is decided entirely by the provider given to
    // create.
    return providesLifeStyleMenuService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleMenuServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLifeStyleMenuServiceFactory(retrofitProvider);
  }

  public static MenuService providesLifeStyleMenuService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifeStyleMenuService(retrofit));
  }
}
