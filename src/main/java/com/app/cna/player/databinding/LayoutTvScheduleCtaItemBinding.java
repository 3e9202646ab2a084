/*
 * Maps the schedule row layout onto typed fields for its divider, time, title and on-air badge, so
 * a row can be filled without searching its tree each time. inflate creates the row, unattached by
 * default, and delegates to bind. bind checks the four child ids in a fixed order and throws,
 * naming the first one that is absent. layoutConstraintView and getRoot both return the row's
 * root.
 */
package com.app.cna.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.player.R;

public final class LayoutTvScheduleCtaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemDivider;

  /**
   * Same object as rootView, since bind passes the cast root into both slots.
   */
  @NonNull
  public final ConstraintLayout layoutConstraintView;

  @NonNull
  public final TextView tvScheduleCtaItemTime;

  @NonNull
  public final TextView tvScheduleCtaItemTitle;

  @NonNull
  public final ImageView tvScheduleCtaOnAirBadge;

  private LayoutTvScheduleCtaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemDivider, @NonNull ConstraintLayout layoutConstraintView,
      @NonNull TextView tvScheduleCtaItemTime, @NonNull TextView tvScheduleCtaItemTitle,
      @NonNull ImageView tvScheduleCtaOnAirBadge) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.layoutConstraintView = layoutConstraintView;
    this.tvScheduleCtaItemTime = tvScheduleCtaItemTime;
    this.tvScheduleCtaItemTitle = tvScheduleCtaItemTitle;
    this.tvScheduleCtaOnAirBadge = tvScheduleCtaOnAirBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTvScheduleCtaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvScheduleCtaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching happens through addView
    // below, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tv_schedule_cta_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvScheduleCtaItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // The root cast sits between lookups but leaves id unchanged, so a root that is not a
      // ConstraintLayout surfaces as a ClassCastException, not as the missing-view error.
      ConstraintLayout layoutConstraintView = (ConstraintLayout) rootView;

      id = R.id.tv_schedule_cta_item_time;
      TextView tvScheduleCtaItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleCtaItemTime == null) {
        break missingId;
      }

      id = R.id.tv_schedule_cta_item_title;
      TextView tvScheduleCtaItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleCtaItemTitle == null) {
        break missingId;
      }

      // This is the last required child. The binding is built only after all four lookups succeed,
      // so no partly bound instance is ever returned.
      id = R.id.tv_schedule_cta_on_air_badge;
      ImageView tvScheduleCtaOnAirBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleCtaOnAirBadge == null) {
        break missingId;
      }

      return new LayoutTvScheduleCtaItemBinding((ConstraintLayout) rootView, itemDivider,
          layoutConstraintView, tvScheduleCtaItemTime, tvScheduleCtaItemTitle,
          tvScheduleCtaOnAirBadge);
    }
    // If, say, the time view is missing, id still holds R.id.tv_schedule_cta_item_time when the
    // break lands here, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
