/*
 * Supplies the content Set<Interceptor> from InterceptorModule.INSTANCE and throws on a null set;
 * create() returns one shared factory, built the first time the holder class is touched.
 */
package com.zennoren.di;

import java.util.Set;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvidesContentInterceptorsFactory implements Provider {
  public static InterceptorModule_ProvidesContentInterceptorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * An empty set is accepted unchanged; the check fails only when the module method returns null.
   */
  public static Set<Interceptor> providesContentInterceptors() {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.providesContentInterceptors());
  }

  @Override
  public Set<Interceptor> get() {
    return providesContentInterceptors();
  }

  public static final class InstanceHolder {
    static final InterceptorModule_ProvidesContentInterceptorsFactory INSTANCE = new InterceptorModule_ProvidesContentInterceptorsFactory();

    private InstanceHolder() {}
  }
}
