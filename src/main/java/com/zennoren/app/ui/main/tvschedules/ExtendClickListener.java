/*
 * Single-method callback; TvScheduleActivity implements it to expand its app bar.
 */
package com.zennoren.app.ui.main.tvschedules;

public interface ExtendClickListener {

    void onExtendClicked();
}
