/*
 * Supplies MenuAdapter instances from one shared factory; each get() builds a new adapter.
 */
package com.zennoren.app.ui.main.channel;

import dagger.internal.Factory;

public final class MenuAdapter_Factory implements Factory<MenuAdapter> {
  private static final MenuAdapter_Factory INSTANCE = new MenuAdapter_Factory();

  @Override
  public MenuAdapter get() {
    return new MenuAdapter();
  }

  public static MenuAdapter_Factory create() {
    return INSTANCE;
  }
}
