/*
 * Gives typed access to a thumbnail row's barrier, divider, options icon, thumbnail image and
 * title. bind searches the root's descendants for each id in turn and returns the binding only if
 * all five are found. On the first miss it throws a NullPointerException whose message is built
 * from that id's resource name. The root is cast to ConstraintLayout only on the success path.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a ConstraintLayout thumbnail row. The unqualified R in this file is
 * com.mibefen.sdk.R, so the barrier and tv_title ids come from that class, while the others are
 * qualified with the app's R.
 */
public final class ThumbnailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final TextView tvTitle;

  public ThumbnailItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull AppCompatImageView ivOptions,
      @NonNull ShapeableImageView ivThumbnail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.ivOptions = ivOptions;
    this.ivThumbnail = ivThumbnail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block keeps id at the failing lookup's constant. For example, a
    // row with no iv_thumbnail leaves id at that constant, tv_title is not searched, and the
    // message names iv_thumbnail.
    missingId: {
      // Resolved through com.mibefen.sdk.R, so the lookup needs that constant to match the id in
      // the layout.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.zennoren.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_thumbnail;
      // The declared local type decides the cast applied to the generic result. A view with this
      // id that is not a ShapeableImageView therefore raises a ClassCastException instead of the
      // missing-view message.
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ThumbnailItemBinding((ConstraintLayout) rootView, barrier, divider, ivOptions,
          ivThumbnail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
