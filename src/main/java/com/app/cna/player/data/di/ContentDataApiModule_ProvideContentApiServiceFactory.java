/*
 * Builds a ContentDataApiService for injection from a single ApiServiceCreator provider,
 * delegating to the module's shared INSTANCE through the static helper; unlike the other module
 * factories here it needs no NetworkConfig.
 */
package com.app.cna.player.data.di;

import com.app.cna.network.creator.ApiServiceCreator;
import com.app.cna.player.data.api.ContentDataApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentDataApiModule_ProvideContentApiServiceFactory implements Factory<ContentDataApiService> {
  private final Provider<ApiServiceCreator> serviceCreatorProvider;

  public ContentDataApiModule_ProvideContentApiServiceFactory(
      Provider<ApiServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public ContentDataApiService get() {
    // Queries the provider and the module on every call; no instance is kept by this factory.
    return provideContentApiService(serviceCreatorProvider.get());
  }

  public static ContentDataApiModule_ProvideContentApiServiceFactory create(
      Provider<ApiServiceCreator> serviceCreatorProvider) {
    return new ContentDataApiModule_ProvideContentApiServiceFactory(serviceCreatorProvider);
  }

  public static ContentDataApiService provideContentApiService(ApiServiceCreator serviceCreator) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ContentDataApiModule.INSTANCE.provideContentApiService(serviceCreator));
  }
}
