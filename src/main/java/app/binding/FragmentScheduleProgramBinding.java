/*
 * Collects the views of the TV schedule screen: a channel guide button, a label indicator, a date
 * list, a programme list, a nested top bar binding, a swipe refresh layout and two text views.
 * bind resolves all eight in order under a ConstraintLayout root and throws an exception naming
 * the first id it cannot find. The top bar is found as a plain View and passed to
 * ToolbarBinding3.bind, and the sectionBar field stores the resulting binding, not the View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/** The TV schedule page (fragment_schedule_program): top bar, titles, the day strip and the day's programmes. */
public final class FragmentScheduleProgramBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView btnChannelGuide;

  public final ImageView ivLabelIndicator;

  public final RecyclerView rvDate;

  public final RecyclerView rvScheduleProgram;

  public final ToolbarBinding3 sectionBar;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tvTimezone;

  public final TextView tvTitle;

  /**
   * Public, so a caller can also build an instance from views it already holds, without the
   * lookups bind makes.
   */
  public FragmentScheduleProgramBinding(ConstraintLayout rootView, TextView btnChannelGuide,
      ImageView ivLabelIndicator, RecyclerView rvDate, RecyclerView rvScheduleProgram,
      ToolbarBinding3 sectionBar, SwipeRefreshLayout swipeRefresh, TextView tvTimezone,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnChannelGuide = btnChannelGuide;
    this.ivLabelIndicator = ivLabelIndicator;
    this.rvDate = rvDate;
    this.rvScheduleProgram = rvScheduleProgram;
    this.sectionBar = sectionBar;
    this.swipeRefresh = swipeRefresh;
    this.tvTimezone = tvTimezone;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentScheduleProgramBinding bind(View rootView) {
    // Tracks the id under lookup. After a break it holds the first id not found under the root,
    // and its resource name goes into the exception message.
    int id;
    missingId: {
      id = R.id.btn_channel_guide;
      TextView btnChannelGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelGuide == null) {
        break missingId;
      }

      id = R.id.iv_label_indicator;
      ImageView ivLabelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIndicator == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_schedule_program;
      RecyclerView rvScheduleProgram = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduleProgram == null) {
        break missingId;
      }

      id = R.id.section_bar;
      // Found as a plain View because only ToolbarBinding3.bind needs it. That call runs before
      // the swipe refresh lookup, so it is made even when a later child turns out to be missing.
      View sectionBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionBar == null) {
        break missingId;
      }
      ToolbarBinding3 binding_sectionBar = ToolbarBinding3.bind(sectionBar);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_timezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      // This id comes from the com.mibefen.sdk R class rather than the imported app R class, so
      // the title view must carry that id to be found.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentScheduleProgramBinding((ConstraintLayout) rootView, btnChannelGuide,
          ivLabelIndicator, rvDate, rvScheduleProgram, binding_sectionBar, swipeRefresh, tvTimezone,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
