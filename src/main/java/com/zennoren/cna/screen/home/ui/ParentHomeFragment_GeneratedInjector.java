/*
 * Single-method interface that injects dependencies into a ParentHomeFragment instance.
 */
package com.zennoren.cna.screen.home.ui;

public interface ParentHomeFragment_GeneratedInjector {
  void injectParentHomeFragment(ParentHomeFragment parentHomeFragment);
}
