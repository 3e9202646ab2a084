/*
 * Builds an UpNextDataApiService for injection by feeding an ApiServiceCreator and a
 * NetworkConfig, read from their providers at get() time, into the module's shared INSTANCE; the
 * static provideUpNextService helper can also be called directly with ready instances.
 */
package com.app.cna.player.data.di;

import com.app.cna.common.config.NetworkConfig;
import com.app.cna.network.creator.ApiServiceCreator;
import com.app.cna.player.data.api.UpNextDataApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentDataApiModule_ProvideUpNextServiceFactory implements Factory<UpNextDataApiService> {
  private final Provider<ApiServiceCreator> serviceCreatorProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public ContentDataApiModule_ProvideUpNextServiceFactory(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public UpNextDataApiService get() {
    // Providers are read only here, not in the constructor, and they are read again on every call.
    return provideUpNextService(serviceCreatorProvider.get(), networkConfigProvider.get());
  }

  public static ContentDataApiModule_ProvideUpNextServiceFactory create(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new ContentDataApiModule_ProvideUpNextServiceFactory(serviceCreatorProvider, networkConfigProvider);
  }

  public static UpNextDataApiService provideUpNextService(ApiServiceCreator serviceCreator,
      NetworkConfig networkConfig) {
    // The module's result is checked for null, which raises NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(ContentDataApiModule.INSTANCE.provideUpNextService(serviceCreator, networkConfig));
  }
}
