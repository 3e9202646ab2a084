/*
 * Dagger factory that builds a new CNAAppRouter, with no dependencies, on each get or newInstance
 * call.
 */
package com.zennoren.cna.util;

import dagger.internal.Factory;

public final class CNAAppRouter_Factory implements Factory<CNAAppRouter> {
  @Override
  public CNAAppRouter get() {
    return newInstance();
  }

  public static CNAAppRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CNAAppRouter newInstance() {
    return new CNAAppRouter();
  }

  /**
   * The holder class creates the shared factory only when create first runs.
   */
  private static final class InstanceHolder {
    private static final CNAAppRouter_Factory INSTANCE = new CNAAppRouter_Factory();
  }
}
