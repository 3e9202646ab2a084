/*
 * Supplies ComponentMapperRepository objects, which need no dependencies. create always returns
 * the same factory, and each get builds a new repository.
 */
package com.zennoren.content.repository;

import javax.inject.Provider;

public final class ComponentMapperRepository_Factory implements Provider {
  public static ComponentMapperRepository_Factory create() {
    // Java initializes the holder class on first use, so the shared factory is created once.
    return ComponentMapperRepository_Factory.InstanceHolder.INSTANCE;
  }

  public static ComponentMapperRepository newInstance() {
    return new ComponentMapperRepository();
  }

  @Override
  public ComponentMapperRepository get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    static final ComponentMapperRepository_Factory INSTANCE = new ComponentMapperRepository_Factory();

    private InstanceHolder() {
    }
  }
}
