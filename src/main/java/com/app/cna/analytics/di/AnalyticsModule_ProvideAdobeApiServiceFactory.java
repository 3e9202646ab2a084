/*
 * Supplies AdobeAnalyticAPIService by passing an ApiServiceCreator and a NetworkConfig, each
 * fetched from its own provider, to AnalyticsModule.INSTANCE.provideAdobeApiService. The factory
 * holds only the two providers and caches nothing, so every get() asks the module again.
 */
package com.app.cna.analytics.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.common.config.NetworkConfig;
import com.app.cna.network.creator.ApiServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAdobeApiServiceFactory implements Factory<AdobeAnalyticAPIService> {
  private final Provider<ApiServiceCreator> serviceCreatorProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public AnalyticsModule_ProvideAdobeApiServiceFactory(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public AdobeAnalyticAPIService get() {
    // The service creator is resolved before the network config, following Java's left-to-right
    // evaluation of arguments.
    return provideAdobeApiService(serviceCreatorProvider.get(), networkConfigProvider.get());
  }

  public static AnalyticsModule_ProvideAdobeApiServiceFactory create(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new AnalyticsModule_ProvideAdobeApiServiceFactory(serviceCreatorProvider, networkConfigProvider);
  }

  public static AdobeAnalyticAPIService provideAdobeApiService(ApiServiceCreator serviceCreator,
      NetworkConfig networkConfig) {
    // A null result from the module method becomes a NullPointerException here rather than being
    // handed to the code that requested the service.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAdobeApiService(serviceCreator, networkConfig));
  }
}
