/*
 * Binds a banner made of a close button, an image and a description to typed fields, all of them
 * required. bind searches the given view's children by ID and stops at the first one not found,
 * throwing a NullPointerException that names it. When all three are present, it casts the root to
 * LinearLayout and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClosableBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView description;

  public ClosableBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.image = image;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosableBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the shared error path after the block reports the ID
    // that failed. Lookups run in the order close button, image, description, so only the first
    // missing one is named.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a LinearLayout.
      return new ClosableBannerBinding((LinearLayout) rootView, closeButton, image, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
