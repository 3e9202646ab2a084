/*
 * Declares the hook a component calls to inject fields into a TVScheduleFragment.
 */
package com.zennoren.cna.screen.tvschedule;

public interface TVScheduleFragment_GeneratedInjector {
  void injectTVScheduleFragment(TVScheduleFragment tVScheduleFragment);
}
