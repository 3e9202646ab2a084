/*
 * Creates a DeepLinkService from whichever Retrofit the supplied factory yields. Each get()
 * resolves that Retrofit anew and passes it through the static providesDeepLinkService to
 * ContentModule.INSTANCE. The result is null-checked on the way back.
 */
package com.zennoren.content.di;

import com.zennoren.settings.network.DeepLinkService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesDeepLinkServiceFactory implements Factory<DeepLinkService> {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesDeepLinkServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeepLinkService get() {
    return providesDeepLinkService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesDeepLinkServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesDeepLinkServiceFactory(retrofitProvider);
  }

  public static DeepLinkService providesDeepLinkService(Retrofit retrofit) {
    // A null service from the module raises NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesDeepLinkService(retrofit));
  }
}
