/*
 * Binds a schedule layout rooted in a LinearLayout, finding thirteen required children by id. bind
 * searches them in a fixed order and keeps the id of the current search in one local. The first
 * missing child ends the search with an exception naming that id. The top bar view is wrapped in a
 * ToolbarBinding3, and the rest are stored as found. Callers then read the public fields; nothing
 * is looked up again after bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zennoren.R;
import com.zennoren.ui.custom_view.NestedWebView;

public final class ScheduleBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLabelIndicatorSat;

  @NonNull
  public final AppCompatImageView ivLabelIndicatorSun;

  @NonNull
  public final AppCompatImageView ivLabelIndicatorWeekdays;

  /**
   * Required, like swipeRefreshLayoutMicroSite below; a layout must contain both refresh layouts
   * or bind throws.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutMicroSite;

  /**
   * Nested binding built from the top_bar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding3 topBar;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeekdays;

  @NonNull
  public final ViewPager2 vpScheduleByDay;

  @NonNull
  public final NestedWebView wvMicroSite;

  /**
   * Stores each argument unchanged; only bind checks that the views exist.
   */
  public ScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLabelIndicatorSat,
      @NonNull AppCompatImageView ivLabelIndicatorSun,
      @NonNull AppCompatImageView ivLabelIndicatorWeekdays,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutMicroSite, @NonNull ToolbarBinding3 topBar,
      @NonNull TextView tvChannel, @NonNull TextView tvSaturday, @NonNull TextView tvSunday,
      @NonNull TextView tvToday, @NonNull TextView tvWeekdays, @NonNull ViewPager2 vpScheduleByDay,
      @NonNull NestedWebView wvMicroSite) {
    this.rootView = rootView;
    this.ivLabelIndicatorSat = ivLabelIndicatorSat;
    this.ivLabelIndicatorSun = ivLabelIndicatorSun;
    this.ivLabelIndicatorWeekdays = ivLabelIndicatorWeekdays;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshLayoutMicroSite = swipeRefreshLayoutMicroSite;
    this.topBar = topBar;
    this.tvChannel = tvChannel;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvToday = tvToday;
    this.tvWeekdays = tvWeekdays;
    this.vpScheduleByDay = vpScheduleByDay;
    this.wvMicroSite = wvMicroSite;
  }

  /**
   * Satisfies ViewBinding with the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fails at the first absent id, so later lookups never run. For example, if tv_saturday is
   * missing, id holds R.id.tv_saturday, and tv_sunday onward are not searched.
   */
  @NonNull
  public static ScheduleBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_label_indicator_sat;
      // The typed local casts the generic lookup result, so a child with this id but another class
      // throws ClassCastException.
      AppCompatImageView ivLabelIndicatorSat = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIndicatorSat == null) {
        break missingId;
      }

      id = R.id.iv_label_indicator_sun;
      AppCompatImageView ivLabelIndicatorSun = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIndicatorSun == null) {
        break missingId;
      }

      id = R.id.iv_label_indicator_weekdays;
      AppCompatImageView ivLabelIndicatorWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIndicatorWeekdays == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_micro_site;
      SwipeRefreshLayout swipeRefreshLayoutMicroSite = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutMicroSite == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after topBar passed its null check, so ToolbarBinding3.bind never receives null.
      ToolbarBinding3 binding_topBar = ToolbarBinding3.bind(topBar);

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_weekdays;
      TextView tvWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdays == null) {
        break missingId;
      }

      id = R.id.vp_schedule_by_day;
      ViewPager2 vpScheduleByDay = ViewBindings.findChildViewById(rootView, id);
      if (vpScheduleByDay == null) {
        break missingId;
      }

      id = R.id.wv_micro_site;
      // Typed as NestedWebView, so a child with this id of another class fails with
      // ClassCastException rather than being treated as missing.
      NestedWebView wvMicroSite = ViewBindings.findChildViewById(rootView, id);
      if (wvMicroSite == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ScheduleBinding((LinearLayout) rootView, ivLabelIndicatorSat, ivLabelIndicatorSun,
          ivLabelIndicatorWeekdays, swipeRefreshLayout, swipeRefreshLayoutMicroSite,
          binding_topBar, tvChannel, tvSaturday, tvSunday, tvToday, tvWeekdays, vpScheduleByDay,
          wvMicroSite);
    }
    // Only a break leads here; getResourceName gives the package:type/entry name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
