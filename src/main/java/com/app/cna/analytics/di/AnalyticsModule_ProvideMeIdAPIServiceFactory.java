/*
 * Supplies MeIdAPIService the same way the Adobe API service is supplied: an ApiServiceCreator and
 * a NetworkConfig are each resolved from a provider and passed to
 * AnalyticsModule.INSTANCE.provideMeIdAPIService. Only the two providers are stored, and every
 * get() resolves both again.
 */
package com.app.cna.analytics.di;

import com.app.cna.common.config.NetworkConfig;
import com.app.cna.network.creator.ApiServiceCreator;
import com.example.analytics.meId.api.MeIdAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMeIdAPIServiceFactory implements Factory<MeIdAPIService> {
  private final Provider<ApiServiceCreator> serviceCreatorProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public AnalyticsModule_ProvideMeIdAPIServiceFactory(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public MeIdAPIService get() {
    // Both providers are called on every get(); whether they hand back shared objects depends on
    // how those providers were bound.
    return provideMeIdAPIService(serviceCreatorProvider.get(), networkConfigProvider.get());
  }

  public static AnalyticsModule_ProvideMeIdAPIServiceFactory create(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new AnalyticsModule_ProvideMeIdAPIServiceFactory(serviceCreatorProvider, networkConfigProvider);
  }

  public static MeIdAPIService provideMeIdAPIService(ApiServiceCreator serviceCreator,
      NetworkConfig networkConfig) {
    // A null MeIdAPIService from the module triggers a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideMeIdAPIService(serviceCreator, networkConfig));
  }
}
