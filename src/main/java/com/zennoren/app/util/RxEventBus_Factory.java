/*
 * Dagger factory that returns a new RxEventBus from each get() call; create() hands out one
 * shared, stateless factory.
 */
package com.zennoren.app.util;

import dagger.internal.Factory;

public final class RxEventBus_Factory implements Factory<RxEventBus> {
  private static final RxEventBus_Factory INSTANCE = new RxEventBus_Factory();

  @Override
  public RxEventBus get() {
    return new RxEventBus();
  }

  public static RxEventBus_Factory create() {
    return INSTANCE;
  }
}
