/*
 * Builds a TVScheduleApiService for injection: get() takes an ApiServiceCreator and a
 * NetworkConfig from their providers and passes them, creator first, to the module's shared
 * INSTANCE via the static helper. create() and the public constructor build the same factory and
 * store both providers unchanged.
 */
package com.app.cna.player.data.di;

import com.app.cna.common.config.NetworkConfig;
import com.app.cna.network.creator.ApiServiceCreator;
import com.app.cna.player.data.api.TVScheduleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentDataApiModule_ProvideTVScheduleApiServiceFactory implements Factory<TVScheduleApiService> {
  private final Provider<ApiServiceCreator> serviceCreatorProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public ContentDataApiModule_ProvideTVScheduleApiServiceFactory(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public TVScheduleApiService get() {
    // Each call reads both providers and calls the module again; nothing is cached here.
    return provideTVScheduleApiService(serviceCreatorProvider.get(), networkConfigProvider.get());
  }

  public static ContentDataApiModule_ProvideTVScheduleApiServiceFactory create(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new ContentDataApiModule_ProvideTVScheduleApiServiceFactory(serviceCreatorProvider, networkConfigProvider);
  }

  public static TVScheduleApiService provideTVScheduleApiService(
      ApiServiceCreator serviceCreator, NetworkConfig networkConfig) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ContentDataApiModule.INSTANCE.provideTVScheduleApiService(serviceCreator, networkConfig));
  }
}
