/*
 * Single-method interface that injects dependencies into a HomeFragment instance.
 */
package com.zennoren.cna.screen.home.ui;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
