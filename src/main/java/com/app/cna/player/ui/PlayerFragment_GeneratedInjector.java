/*
 * Declares one method that injects members into a given PlayerFragment.
 */
package com.app.cna.player.ui;

public interface PlayerFragment_GeneratedInjector {
  void injectPlayerFragment(PlayerFragment playerFragment);
}
