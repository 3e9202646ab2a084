/*
 * Supplies the settings Set<Interceptor> from InterceptorModule.INSTANCE and throws on a null set;
 * because no inputs are needed, create() always returns the same lazily built instance.
 */
package com.zennoren.di;

import java.util.Set;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvidesSettingsInterceptorsFactory implements Provider {
  public static InterceptorModule_ProvidesSettingsInterceptorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The null check lets an empty set through; only a null return raises an exception here.
   */
  public static Set<Interceptor> providesSettingsInterceptors() {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.providesSettingsInterceptors());
  }

  @Override
  public Set<Interceptor> get() {
    return providesSettingsInterceptors();
  }

  public static final class InstanceHolder {
    static final InterceptorModule_ProvidesSettingsInterceptorsFactory INSTANCE = new InterceptorModule_ProvidesSettingsInterceptorsFactory();

    private InstanceHolder() {}
  }
}
