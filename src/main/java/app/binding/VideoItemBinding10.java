/*
 * Binds a video item layout rooted in a ConstraintLayout that holds a background image, two icon
 * views and a title. bind looks up four required children in a fixed order, with ids drawn from
 * two R classes, and builds the binding only if all of them are found. The first missing child is
 * reported by name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mibefen.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoItemBinding10 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  public VideoItemBinding10(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView background, @NonNull AppCompatImageView ivOptions,
      @NonNull AppCompatImageView ivPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.background = background;
    this.ivOptions = ivOptions;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding10 bind(@NonNull View rootView) {
    // id is updated before each lookup so that a break leaves it pointing at the missing child.
    int id;
    missingId: {
      // background and tv_title come from the imported R class, while the two icon ids come from
      // the other package's R class; the layout must use the ids from both classes.
      id = R.id.background;
      // background is the child image view found under this id, not the root's background
      // drawable.
      ShapeableImageView background = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_options;
      AppCompatImageView ivOptions = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_play;
      AppCompatImageView ivPlay = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are present, so a wrong root type is
      // detected last.
      return new VideoItemBinding10((ConstraintLayout) rootView, background, ivOptions, ivPlay,
          tvTitle);
    }
    // Only the first missing child in lookup order is named. For example, an absent background is
    // reported before an absent title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
