package com.zennoren.content.di;

import jt.b_2;
import jt.c_2;

import okhttp3.Interceptor;

public final class ContentModule_ProvideDynamicTimeOutInterceptorFactory implements c_2 {
  @Override
  public Interceptor get() {
    return provideDynamicTimeOutInterceptor();
  }

  public static ContentModule_ProvideDynamicTimeOutInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideDynamicTimeOutInterceptor() {
    Interceptor result = ContentModule.INSTANCE.provideDynamicTimeOutInterceptor();
    return b_2.c(result);
  }

  /**
   * The holder class loads only on the first create() call. The JVM then builds the single factory
   * once, even across threads.
   */
  public static final class InstanceHolder {
    static final ContentModule_ProvideDynamicTimeOutInterceptorFactory INSTANCE = new ContentModule_ProvideDynamicTimeOutInterceptorFactory();

    private InstanceHolder() {
    }
  }
}
