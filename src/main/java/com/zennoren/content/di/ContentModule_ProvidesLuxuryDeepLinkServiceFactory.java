/*
 * Wraps ContentModule.providesLuxuryDeepLinkService as a Provider<DeepLinkService>: get() resolves
 * the stored Retrofit provider, and the static method calls the module and throws
 * NullPointerException on a null result.
 */
package com.zennoren.content.di;

import com.zennoren.settings.network.DeepLinkService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesLuxuryDeepLinkServiceFactory implements Provider<DeepLinkService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLuxuryDeepLinkServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeepLinkService get() {
    // Every get() calls the module again; the factory keeps no service between calls.
    return providesLuxuryDeepLinkService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLuxuryDeepLinkServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLuxuryDeepLinkServiceFactory(retrofitProvider);
  }

  public static DeepLinkService providesLuxuryDeepLinkService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryDeepLinkService(retrofit));
  }
}
