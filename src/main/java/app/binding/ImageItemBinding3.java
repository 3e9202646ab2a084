/*
 * Binds an image item layout whose root is a ConstraintLayout holding an image, two icon views and
 * a title. bind treats the root itself as the container and then looks up four required children
 * in order. A missing child stops binding and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageItemBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  public ImageItemBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivOptions,
      @NonNull AppCompatImageView ivPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivImage = ivImage;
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
  public static ImageItemBinding3 bind(@NonNull View rootView) {
    // id tracks the current lookup so that the error path can name whichever child was absent.
    int id;
    missingId: {
      // container is the root itself, not a child, so container and rootView end up as the same
      // object. This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-id check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // tv_title resolves through a different R class than the other ids in this method; the view
      // it names must still sit below this root.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object as container, so both fields
      // refer to one view.
      return new ImageItemBinding3((ConstraintLayout) rootView, container, ivImage, ivOptions,
          ivPlay, tvTitle);
    }
    // Names the first missing child in lookup order, so an absent image is reported before absent
    // options, play or title views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
