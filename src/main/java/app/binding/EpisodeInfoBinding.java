/*
 * Binds a ConstraintLayout-rooted layout holding a divider and five text views. bind looks up each
 * one by id and stops at the first missing one with a NullPointerException naming it; otherwise it
 * hands them, with the root, to the constructor, which stores them in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class EpisodeInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * divider is held as a plain View, so this field gives access to no subtype-specific methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvTime;

  /**
   * tvTimeFake is bound and required just like tvTime, so both ids must exist under the root.
   */
  @NonNull
  public final TextView tvTimeFake;

  @NonNull
  public final TextView tvTitle;

  public EpisodeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvDescription, @NonNull TextView tvEpisode, @NonNull TextView tvTime,
      @NonNull TextView tvTimeFake, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvDescription = tvDescription;
    this.tvEpisode = tvEpisode;
    this.tvTime = tvTime;
    this.tvTimeFake = tvTimeFake;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id set to the failed lookup's id, which the code after the
    // block reports.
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

      id = R.id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_fake;
      TextView tvTimeFake = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFake == null) {
        break missingId;
      }

      // tv_title comes from a second R class, not the app's own one used for the other ids.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the root is of another type.
      return new EpisodeInfoBinding((ConstraintLayout) rootView, divider, tvDescription, tvEpisode,
          tvTime, tvTimeFake, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
