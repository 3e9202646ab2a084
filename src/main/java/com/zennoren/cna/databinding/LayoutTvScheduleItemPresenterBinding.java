/*
 * Gives typed access to the views of the layout_tv_schedule_item_presenter layout: two buttons,
 * three text views, a divider view and an image view under a ConstraintLayout root. Both inflate
 * overloads lead into bind, which looks up each child by id in a fixed order. It either returns a
 * binding holding all seven or throws a NullPointerException naming the first id it could not
 * find. The constructor is private, so instances come only from bind and every public field is set
 * once and is non-null whenever a binding exists.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class LayoutTvScheduleItemPresenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTvScheduleItemOnDemand;

  @NonNull
  public final Button btnTvScheduleItemWatch;

  @NonNull
  public final TextView tvScheduleItemDescription;

  @NonNull
  public final View tvScheduleItemDivider;

  @NonNull
  public final TextView tvScheduleItemTime;

  @NonNull
  public final TextView tvScheduleItemTitle;

  @NonNull
  public final ImageView tvScheduleOnAirBadge;

  /**
   * Private so that the only way to get a binding is through bind, which has already checked that
   * each argument was found.
   */
  private LayoutTvScheduleItemPresenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTvScheduleItemOnDemand, @NonNull Button btnTvScheduleItemWatch,
      @NonNull TextView tvScheduleItemDescription, @NonNull View tvScheduleItemDivider,
      @NonNull TextView tvScheduleItemTime, @NonNull TextView tvScheduleItemTitle,
      @NonNull ImageView tvScheduleOnAirBadge) {
    this.rootView = rootView;
    this.btnTvScheduleItemOnDemand = btnTvScheduleItemOnDemand;
    this.btnTvScheduleItemWatch = btnTvScheduleItemWatch;
    this.tvScheduleItemDescription = tvScheduleItemDescription;
    this.tvScheduleItemDivider = tvScheduleItemDivider;
    this.tvScheduleItemTime = tvScheduleItemTime;
    this.tvScheduleItemTitle = tvScheduleItemTitle;
    this.tvScheduleOnAirBadge = tvScheduleOnAirBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTvScheduleItemPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvScheduleItemPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root; with true it would return parent instead, which
    // bind could not use.
    View root = inflater.inflate(R.layout.layout_tv_schedule_item_presenter, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvScheduleItemPresenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming exactly the
    // view that was missing; the order here decides which id is reported when several are absent.
    missingId: {
      id = R.id.btn_tv_schedule_item_on_demand;
      Button btnTvScheduleItemOnDemand = ViewBindings.findChildViewById(rootView, id);
      if (btnTvScheduleItemOnDemand == null) {
        break missingId;
      }

      id = R.id.btn_tv_schedule_item_watch;
      Button btnTvScheduleItemWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnTvScheduleItemWatch == null) {
        break missingId;
      }

      id = R.id.tv_schedule_item_description;
      TextView tvScheduleItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_schedule_item_divider;
      View tvScheduleItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleItemDivider == null) {
        break missingId;
      }

      id = R.id.tv_schedule_item_time;
      TextView tvScheduleItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleItemTime == null) {
        break missingId;
      }

      id = R.id.tv_schedule_item_title;
      TextView tvScheduleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_schedule_on_air_badge;
      ImageView tvScheduleOnAirBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleOnAirBadge == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new LayoutTvScheduleItemPresenterBinding((ConstraintLayout) rootView,
          btnTvScheduleItemOnDemand, btnTvScheduleItemWatch, tvScheduleItemDescription,
          tvScheduleItemDivider, tvScheduleItemTime, tvScheduleItemTitle, tvScheduleOnAirBadge);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so a
    // missing watch button is reported under the btn_tv_schedule_item_watch resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
