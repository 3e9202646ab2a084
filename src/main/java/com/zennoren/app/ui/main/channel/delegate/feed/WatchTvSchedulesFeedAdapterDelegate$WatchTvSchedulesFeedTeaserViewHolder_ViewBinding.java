/*
 * Connects the holder's five schedule slots and its view-schedules button to the views with ids
 * tv_schedule_1 to tv_schedule_5 and button_view_schedules. The slots are fetched with
 * findRequiredView, which only checks that the view exists, so any View type fits. The button goes
 * through findRequiredViewAsType and must be a Button. unbind nulls all six fields and clears
 * target, and a second call throws IllegalStateException.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class WatchTvSchedulesFeedAdapterDelegate$WatchTvSchedulesFeedTeaserViewHolder_ViewBinding implements Unbinder {
  private WatchTvSchedulesFeedAdapterDelegate.WatchTvSchedulesFeedTeaserViewHolder target;

  public WatchTvSchedulesFeedAdapterDelegate$WatchTvSchedulesFeedTeaserViewHolder_ViewBinding(WatchTvSchedulesFeedAdapterDelegate.WatchTvSchedulesFeedTeaserViewHolder target,
      View source) {
    this.target = target;

    target.tvSchedule1 = Utils.findRequiredView(source, R.id.tv_schedule_1, "field 'tvSchedule1'");
    target.tvSchedule2 = Utils.findRequiredView(source, R.id.tv_schedule_2, "field 'tvSchedule2'");
    target.tvSchedule3 = Utils.findRequiredView(source, R.id.tv_schedule_3, "field 'tvSchedule3'");
    target.tvSchedule4 = Utils.findRequiredView(source, R.id.tv_schedule_4, "field 'tvSchedule4'");
    target.tvSchedule5 = Utils.findRequiredView(source, R.id.tv_schedule_5, "field 'tvSchedule5'");
    target.viewSchedulesButton = Utils.findRequiredViewAsType(source, R.id.button_view_schedules, "field 'viewSchedulesButton'", Button.class);
  }

  @Override
  public void unbind() {
    WatchTvSchedulesFeedAdapterDelegate.WatchTvSchedulesFeedTeaserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail the null check.
    this.target = null;

    target.tvSchedule1 = null;
    target.tvSchedule2 = null;
    target.tvSchedule3 = null;
    target.tvSchedule4 = null;
    target.tvSchedule5 = null;
    target.viewSchedulesButton = null;
  }
}
