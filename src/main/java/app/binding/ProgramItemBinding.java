/*
 * Binds a ConstraintLayout-rooted layout to six children: a divider, four text views and an image.
 * bind finds them by id in order, with tv_title read from a second R class, and throws a
 * NullPointerException naming the first missing id. The constructor takes the image last, after
 * the title, which differs from the field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgramItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFullProgram;

  /**
   * Holds the view bound from id tv_time; the matching constructor parameter is named tvTime.
   */
  @NonNull
  public final TextView time;

  /** The programme's picture; a tap opens the programme. */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is divider, description, full program, time, title, thumbnail, and bind
   * passes its locals in exactly that order. The four TextView parameters could be swapped without
   * a compile error.
   */
  public ProgramItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvDescription, @NonNull TextView tvFullProgram, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvDescription = tvDescription;
    this.tvFullProgram = tvFullProgram;
    this.time = tvTime;
    this.tvTitle = tvTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_full_program;
      TextView tvFullProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvFullProgram == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Unlike the other ids here, tv_title is read from the second R class by full name.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // thumbnail is looked up last, so its absence is reported only after all five other views
      // were found.
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ProgramItemBinding((ConstraintLayout) rootView, divider, tvDescription,
          tvFullProgram, tvTime, tvTitle, thumbnail);
    }
    // Example: if tv_full_program is missing, divider and tv_description are found, id stays at
    // tv_full_program, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
