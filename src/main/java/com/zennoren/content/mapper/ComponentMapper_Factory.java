/*
 * Supplies ComponentMapper objects, which take no dependencies, so every caller of create shares
 * one factory while each get still builds a new mapper.
 */
package com.zennoren.content.mapper;

import dagger.internal.Factory;

public final class ComponentMapper_Factory implements Factory<ComponentMapper> {
  public static ComponentMapper_Factory create() {
    // Java initializes InstanceHolder only when it is first used, so the shared factory is created
    // lazily and exactly once.
    return ComponentMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static ComponentMapper newInstance() {
    return new ComponentMapper();
  }

  @Override
  public ComponentMapper get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    static final ComponentMapper_Factory INSTANCE = new ComponentMapper_Factory();

    private InstanceHolder() {
    }
  }
}
