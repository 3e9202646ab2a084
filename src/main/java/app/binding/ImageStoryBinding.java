/*
 * Binds an image story item whose root ConstraintLayout doubles as its container field, plus an
 * image, options and play icons and a title. bind looks up the four children by id and throws
 * naming the first missing one. Otherwise it builds the object, passing the root twice.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageStoryBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout container;

  public final ShapeableImageView ivImage;

  public final AppCompatImageView ivOptions;

  public final AppCompatImageView ivPlay;

  public final TextView tvTitle;

  public ImageStoryBinding(ConstraintLayout root, ConstraintLayout container,
      ShapeableImageView ivImage, AppCompatImageView ivOptions, AppCompatImageView ivPlay,
      TextView tvTitle) {
    this.root = root;
    this.container = container;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
  }

  public static ImageStoryBinding bind(View rootView) {
    // The container is the root itself, cast before any lookup. A root that is not a
    // ConstraintLayout therefore throws ClassCastException here before any child check, and root
    // and container always refer to the same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // These ids come from R.id rather than the R.NavIds used by some sibling bindings; the title
      // id below comes from a separate R class.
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

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter and yields the same object already held in
      // container.
      return new ImageStoryBinding((ConstraintLayout) rootView, container, ivImage, ivOptions, ivPlay, tvTitle);
    }
    // id holds the lookup that returned null, since each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
