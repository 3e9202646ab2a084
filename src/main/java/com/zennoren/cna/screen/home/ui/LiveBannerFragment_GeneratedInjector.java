/*
 * Single-method interface that injects dependencies into a LiveBannerFragment instance.
 */
package com.zennoren.cna.screen.home.ui;

public interface LiveBannerFragment_GeneratedInjector {
  void injectLiveBannerFragment(LiveBannerFragment liveBannerFragment);
}
