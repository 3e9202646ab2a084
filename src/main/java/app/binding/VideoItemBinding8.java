/*
 * Binds a video list item with divider, image, options button, category, time, title and watch
 * duration views, every one required. bind looks them up in that order and throws a
 * NullPointerException carrying the resource name of the first one missing. When all are present,
 * the root is cast to ConstraintLayout and the binding is built. Callers inflate the layout, call
 * bind once and then read the fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoItemBinding8 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchDuration;

  public VideoItemBinding8(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivOptions,
      @NonNull TextView tvCategory, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchDuration) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.tvCategory = tvCategory;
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
  public static VideoItemBinding8 bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven checks one exit. Since id is assigned before each lookup,
    // the message after the block names the view that was missing, for example tv_time when every
    // view before it was found.
    missingId: {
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

      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only this ID comes from another package's R class.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last check; reaching the return below means every field is non-null.
      id = R.id.tv_watch_duration;
      TextView tvWatchDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchDuration == null) {
        break missingId;
      }

      return new VideoItemBinding8((ConstraintLayout) rootView, divider, ivImage, ivOptions,
          tvCategory, tvTime, tvTitle, tvWatchDuration);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
