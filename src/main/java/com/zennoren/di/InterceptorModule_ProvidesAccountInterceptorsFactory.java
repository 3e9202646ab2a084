/*
 * Supplies the account Set<Interceptor> from InterceptorModule.INSTANCE and throws if the set is
 * null; since it takes no inputs, create() returns a single lazily built shared factory.
 */
package com.zennoren.di;

import java.util.Set;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvidesAccountInterceptorsFactory implements Provider {
  public static InterceptorModule_ProvidesAccountInterceptorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * An empty set passes the null check; only a null set is rejected with an exception.
   */
  public static Set<Interceptor> providesAccountInterceptors() {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.providesAccountInterceptors());
  }

  @Override
  public Set<Interceptor> get() {
    return providesAccountInterceptors();
  }

  public static final class InstanceHolder {
    static final InterceptorModule_ProvidesAccountInterceptorsFactory INSTANCE = new InterceptorModule_ProvidesAccountInterceptorsFactory();

    private InstanceHolder() {}
  }
}
