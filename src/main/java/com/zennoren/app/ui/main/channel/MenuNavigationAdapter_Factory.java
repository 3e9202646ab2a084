/*
 * Supplies MenuNavigationAdapter instances from one shared factory object; each get() call builds
 * a new adapter.
 */
package com.zennoren.app.ui.main.channel;

import dagger.internal.Factory;

public final class MenuNavigationAdapter_Factory implements Factory<MenuNavigationAdapter> {
  private static final MenuNavigationAdapter_Factory INSTANCE = new MenuNavigationAdapter_Factory();

  @Override
  public MenuNavigationAdapter get() {
    return new MenuNavigationAdapter();
  }

  public static MenuNavigationAdapter_Factory create() {
    return INSTANCE;
  }
}
