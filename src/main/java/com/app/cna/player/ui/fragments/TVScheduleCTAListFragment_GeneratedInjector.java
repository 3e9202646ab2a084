/*
 * Declares one method that receives a TVScheduleCTAListFragment instance for injection.
 */
package com.app.cna.player.ui.fragments;

public interface TVScheduleCTAListFragment_GeneratedInjector {
  void injectTVScheduleCTAListFragment(TVScheduleCTAListFragment tVScheduleCTAListFragment);
}
