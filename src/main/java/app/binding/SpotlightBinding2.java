/*
 * Binds a FrameLayout that must contain one ShapeableImageView. bind finds that image by id and
 * wraps it with the cast root, and getRoot returns the same frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SpotlightBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivSpotlight;

  public SpotlightBinding2(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivSpotlight) {
    this.rootView = rootView;
    this.ivSpotlight = ivSpotlight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a missing-view error from this method can name only
      // this id.
      id = R.id.iv_spotlight;
      ShapeableImageView ivSpotlight = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSpotlight == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the image has been found, so a wrong root type shows up as
      // ClassCastException rather than as a missing view.
      return new SpotlightBinding2((FrameLayout) rootView, ivSpotlight);
    }
    // Converts the id to its resource name so the message states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
