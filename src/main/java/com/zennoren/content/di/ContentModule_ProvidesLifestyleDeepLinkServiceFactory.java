/*
 * Wraps ContentModule.providesLifestyleDeepLinkService as a Provider<DeepLinkService>: each get()
 * resolves the stored Retrofit provider and passes the result to the static method, which calls
 * the module and throws NullPointerException on a null result.
 */
package com.zennoren.content.di;

import com.zennoren.settings.network.DeepLinkService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesLifestyleDeepLinkServiceFactory implements Provider<DeepLinkService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLifestyleDeepLinkServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeepLinkService get() {
    return providesLifestyleDeepLinkService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLifestyleDeepLinkServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLifestyleDeepLinkServiceFactory(retrofitProvider);
  }

  /**
   * The luxury factory also returns DeepLinkService, so the two services are told apart only by
   * which factory and Retrofit provider are used.
   */
  public static DeepLinkService providesLifestyleDeepLinkService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifestyleDeepLinkService(retrofit));
  }
}
