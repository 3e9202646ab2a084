/*
 * Declares one method that injects dependencies into a given PlayerActivity.
 */
package com.zennoren.cna.screen.homeplayer;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
