/*
 * Binds a ConstraintLayout that must contain one ShapeableImageView thumbnail. bind finds it by id
 * and wraps it with the cast root, and getRoot returns that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ThumbnailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  public ThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup is the only check that can fail with the missing-view error.
      id = R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookup, so a wrong root type fails with
      // ClassCastException only once the thumbnail has been found.
      return new ThumbnailBinding((ConstraintLayout) rootView, ivThumbnail);
    }
    // Resolves the id to its resource name for the exception message; the thumbnail id is the only
    // name this method can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
