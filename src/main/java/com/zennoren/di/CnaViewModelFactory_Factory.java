/*
 * Builds a CnaViewModelFactory from a map that links each ViewModel class to a provider of that
 * ViewModel. The map is resolved from its provider each time a factory is requested.
 */
package com.zennoren.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;


public final class CnaViewModelFactory_Factory implements Provider<CnaViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  private CnaViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public CnaViewModelFactory get() {
    // A new CnaViewModelFactory is built on every call, because newInstance uses the constructor
    // directly.
    return newInstance(mapProvider.get());
  }

  public static CnaViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new CnaViewModelFactory_Factory(mapProvider);
  }

  /**
   * There is no null check, since a constructor call cannot yield null.
   */
  public static CnaViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return new CnaViewModelFactory(map);
  }
}
