/*
 * Wraps a layout that consists of a single AppCompatImageView; that view serves as both root and
 * image, so bind does no child lookups and only checks for null and casts.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageViewBinding implements ViewBinding {
  public final AppCompatImageView root;

  public final AppCompatImageView image;

  public ImageViewBinding(AppCompatImageView root, AppCompatImageView image) {
    this.root = root;
    this.image = image;
  }

  public static ImageViewBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView image = (AppCompatImageView) rootView;
    return new ImageViewBinding((AppCompatImageView) rootView, image);
  }

  @Override
  public AppCompatImageView getRoot() {
    return root;
  }
}
