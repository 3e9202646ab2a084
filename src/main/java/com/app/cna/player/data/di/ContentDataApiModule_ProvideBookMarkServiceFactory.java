/*
 * Builds an AddToMyListDataApiService for injection: get() pulls an ApiServiceCreator and a
 * NetworkConfig from their providers and hands them, creator first, to the module's shared
 * INSTANCE through the static helper, which turns a null result into an exception.
 */
package com.app.cna.player.data.di;

import com.app.cna.common.config.NetworkConfig;
import com.app.cna.network.creator.ApiServiceCreator;
import com.app.cna.player.data.api.AddToMyListDataApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentDataApiModule_ProvideBookMarkServiceFactory implements Factory<AddToMyListDataApiService> {
  private final Provider<ApiServiceCreator> serviceCreatorProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public ContentDataApiModule_ProvideBookMarkServiceFactory(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public AddToMyListDataApiService get() {
    // Nothing is cached here; each call queries both providers again and calls the module method
    // again.
    return provideBookMarkService(serviceCreatorProvider.get(), networkConfigProvider.get());
  }

  public static ContentDataApiModule_ProvideBookMarkServiceFactory create(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new ContentDataApiModule_ProvideBookMarkServiceFactory(serviceCreatorProvider, networkConfigProvider);
  }

  public static AddToMyListDataApiService provideBookMarkService(
      ApiServiceCreator serviceCreator, NetworkConfig networkConfig) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null service never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(ContentDataApiModule.INSTANCE.provideBookMarkService(serviceCreator, networkConfig));
  }
}
