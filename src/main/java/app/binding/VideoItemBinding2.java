/*
 * Binds a video list item: a thumbnail, play and options icons, and category, title, description,
 * time and watch-duration texts placed between two guidelines. The root ConstraintLayout also
 * serves as the content layout, so two fields share one object. bind checks ten children in order
 * and throws on the first one missing; otherwise it returns an instance with every field set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchDuration;

  /**
   * The constructor only stores references and checks nothing, so callers other than bind must
   * pass non-null views themselves.
   */
  public VideoItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivOptions, @NonNull AppCompatImageView ivPlay,
      @NonNull TextView tvCategory, @NonNull TextView tvDescription, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchDuration) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.ivPlay = ivPlay;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWatchDuration = tvWatchDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding2 bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      // This is assigned before any lookup and before id is set, and findChildViewById skips the
      // root anyway. It cannot fail as a lookup, but the cast throws ClassCastException at once if
      // the root is not a ConstraintLayout, before any missing-view check runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // ivImage is a ShapeableImageView, while ivOptions and ivPlay are AppCompatImageView. Each
      // cast must match the widget class used in the layout.
      id = R.id.iv_image;
      ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The title ID comes from a different R class than the rest of the IDs, and the item layout
      // must carry that ID on its title.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_duration;
      TextView tvWatchDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWatchDuration == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Most of them are TextViews, so a swap would
      // compile but bind the wrong views.
      return new VideoItemBinding2((ConstraintLayout) rootView, contentLayout, guidelineEnd,
          guidelineStart, ivImage, ivOptions, ivPlay, tvCategory, tvDescription, tvTime, tvTitle,
          tvWatchDuration);
    }
    // Reached only through a break, when id holds the resource of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
