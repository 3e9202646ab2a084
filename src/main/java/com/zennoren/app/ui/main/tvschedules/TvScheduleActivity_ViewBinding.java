/*
 * Looks up the activity's views by id and assigns them to its fields, then wires the close button
 * to the activity's clickedCloseBottomAdButton handler. The base binding is set up first and torn
 * down last. The target is kept so unbind can clear everything once, and a second unbind fails.
 */
package com.zennoren.app.ui.main.tvschedules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

/**
 * Binds TvScheduleActivity's six view fields and the close button of the bottom banner. unbind()
 * clears each of them.
 */
public class TvScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TvScheduleActivity target;

  /**
   * Kept only so unbind can take the listener off the close button.
   */
  private View view7f0a0012;

  public TvScheduleActivity_ViewBinding(TvScheduleActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TvScheduleActivity_ViewBinding(final TvScheduleActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // string names the field in that error.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvSchedulesList = Utils.findRequiredViewAsType(source, R.id.list_tv_schedules, "field 'tvSchedulesList'", RecyclerView.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_media_types, "field 'typeSpinner'", Spinner.class);
    target.timeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_time, "field 'timeSpinner'", Spinner.class);
    target.containerAds = Utils.findRequiredViewAsType(source, R.id.bottom_banner_container, "field 'containerAds'", ViewGroup.class);
    target.containerBannerAdHolder = Utils.findRequiredViewAsType(source, R.id.bottom_banner_holder, "field 'containerBannerAdHolder'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.action_close, "method 'clickedCloseBottomAdButton'");
    view7f0a0012 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the last one, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCloseBottomAdButton();
      }
    });
  }

  @Override
  public void unbind() {
    TvScheduleActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.tvSchedulesList = null;
    target.typeSpinner = null;
    target.timeSpinner = null;
    target.containerAds = null;
    target.containerBannerAdHolder = null;

    // The listener is removed so the button no longer holds the anonymous class that refers to the
    // activity.
    view7f0a0012.setOnClickListener(null);
    view7f0a0012 = null;

    // Base fields are cleared last, the reverse of the binding order.
    super.unbind();
  }
}
