/*
 * No-input Dagger factory: each get() builds a new CnaNetworkConfig, while create() always returns
 * one shared factory instance.
 */
package com.zennoren.cna.config;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CnaNetworkConfig_Factory implements Factory<CnaNetworkConfig> {
  @Override
  public CnaNetworkConfig get() {
    return newInstance();
  }

  public static CnaNetworkConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CnaNetworkConfig newInstance() {
    return new CnaNetworkConfig();
  }

  // The nested holder delays creating the shared factory until create() first uses it.
  private static final class InstanceHolder {
    private static final CnaNetworkConfig_Factory INSTANCE = new CnaNetworkConfig_Factory();
  }
}
