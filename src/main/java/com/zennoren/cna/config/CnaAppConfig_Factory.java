/*
 * Dagger factory with no inputs: create() always returns one shared factory, and each get() builds
 * a new CnaAppConfig.
 */
package com.zennoren.cna.config;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CnaAppConfig_Factory implements Factory<CnaAppConfig> {
  @Override
  public CnaAppConfig get() {
    return newInstance();
  }

  public static CnaAppConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CnaAppConfig newInstance() {
    return new CnaAppConfig();
  }

  // Lazy holder: the shared factory is built only when create() first reads it.
  private static final class InstanceHolder {
    private static final CnaAppConfig_Factory INSTANCE = new CnaAppConfig_Factory();
  }
}
