/*
 * Supplies the dynamic time-out interceptor, which needs no inputs, so one shared factory object
 * serves every caller; each get() still asks the module anew.
 */
package com.zennoren.content.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.Interceptor;

public final class ContentModule_ProvideDynamicTimeOutInterceptorFactory implements Factory {
  @Override
  public Interceptor get() {
    return provideDynamicTimeOutInterceptor();
  }

  public static ContentModule_ProvideDynamicTimeOutInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideDynamicTimeOutInterceptor() {
    Interceptor result = ContentModule.INSTANCE.provideDynamicTimeOutInterceptor();
    return Preconditions.checkNotNullFromProvides(result);
  }

  /**
   * Holder idiom: INSTANCE is built the first time create() touches this class, and JVM class
   * initialisation runs that creation once even under concurrent calls.
   */
  public static final class InstanceHolder {
    static final ContentModule_ProvideDynamicTimeOutInterceptorFactory INSTANCE = new ContentModule_ProvideDynamicTimeOutInterceptorFactory();

    private InstanceHolder() {
    }
  }
}
