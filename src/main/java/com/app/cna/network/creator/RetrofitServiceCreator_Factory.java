/*
 * Creates RetrofitServiceCreator objects from a NetworkConfig and an AppConfig. get() pulls each
 * from its own provider and forwards both through newInstance to the constructor. The factory
 * stores only the providers and builds a new creator on each call.
 */
package com.app.cna.network.creator;

import com.app.cna.common.config.AppConfig;
import com.app.cna.common.config.NetworkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitServiceCreator_Factory implements Factory<RetrofitServiceCreator> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<AppConfig> appConfigProvider;

  public RetrofitServiceCreator_Factory(Provider<NetworkConfig> networkConfigProvider,
      Provider<AppConfig> appConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public RetrofitServiceCreator get() {
    // The argument order must match the constructor: network config first, app config second.
    return newInstance(networkConfigProvider.get(), appConfigProvider.get());
  }

  public static RetrofitServiceCreator_Factory create(Provider<NetworkConfig> networkConfigProvider,
      Provider<AppConfig> appConfigProvider) {
    return new RetrofitServiceCreator_Factory(networkConfigProvider, appConfigProvider);
  }

  public static RetrofitServiceCreator newInstance(NetworkConfig networkConfig,
      AppConfig appConfig) {
    return new RetrofitServiceCreator(networkConfig, appConfig);
  }
}
