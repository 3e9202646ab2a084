/*
 * Binds a schedule row on a ConstraintLayout root. It holds the current slot's title, time,
 * description and on-air label, the next slot's title and time, an image, a listen button, a
 * full-schedule text and a divider. bind requires ten children and lets llContent be absent,
 * storing null for it. Lookups run in field order; the first missing required view leaves the
 * labelled block, and its id, still held in id, is turned into a resource name for the
 * NullPointerException message.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ScheduleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnListen;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Null when the layout has no llContent; every other field is non-null whenever the instance
   * comes from bind.
   */
  @Nullable
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFullSchedule;

  @NonNull
  public final TextView tvOnAir;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNext;

  public ScheduleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnListen, @NonNull View divider,
      @NonNull ShapeableImageView ivImage, @Nullable LinearLayout llContent,
      @NonNull TextView tvDescription, @NonNull TextView tvFullSchedule,
      @NonNull TextView tvOnAir, @NonNull TextView tvTime, @NonNull TextView tvTimeNext,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleNext) {
    this.rootView = rootView;
    this.btnListen = btnListen;
    this.divider = divider;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvDescription = tvDescription;
    this.tvFullSchedule = tvFullSchedule;
    this.tvOnAir = tvOnAir;
    this.tvTime = tvTime;
    this.tvTimeNext = tvTimeNext;
    this.tvTitle = tvTitle;
    this.tvTitleNext = tvTitleNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup writes id before searching and breaks on null, so the failure code
    // below reports the first missing view in this order.
    missingId: {
      id = R.id.btn_listen;
      MaterialButton btnListen = ViewBindings.findChildViewById(rootView, id);
      if (btnListen == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.llContent);

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_full_schedule;
      TextView tvFullSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvFullSchedule == null) {
        break missingId;
      }

      id = R.id.tv_on_air;
      TextView tvOnAir = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAir == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_next;
      TextView tvTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext == null) {
        break missingId;
      }

      // tv_title is taken from com.mibefen.sdk.R, while the other ids here use
      // com.zennoren.R.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_next;
      TextView tvTitleNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNext == null) {
        break missingId;
      }

      // All ten required children are non-null at this point, and the cast assumes a
      // ConstraintLayout root; any other root type throws ClassCastException.
      return new ScheduleItemBinding((ConstraintLayout) rootView, btnListen, divider, ivImage,
          llContent, tvDescription, tvFullSchedule, tvOnAir, tvTime, tvTimeNext, tvTitle,
          tvTitleNext);
    }
    // For example, if tv_time_next is missing, id is R.id.tv_time_next and tv_title and
    // tv_title_next are never searched; a failure at tv_title reports the name resolved from the
    // com.mibefen.sdk.R id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
