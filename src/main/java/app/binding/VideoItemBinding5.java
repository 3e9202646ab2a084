/*
 * Binds a ConstraintLayout root holding a thumbnail image and two text views, description and
 * duration, to typed fields. bind finds each view by id and throws an exception naming the first
 * one missing; otherwise the constructor stores them and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoItemBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  public VideoItemBinding5(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView description,
      @NonNull TextView duration) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.description = description;
    this.duration = duration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run thumbnail, description, duration. If iv_thumbnail is absent, the break fires at
   * once with id still at iv_thumbnail, so neither text view is searched. The final cast requires
   * rootView to be a ConstraintLayout.
   */
  @NonNull
  public static VideoItemBinding5 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      return new VideoItemBinding5((ConstraintLayout) rootView, thumbnail, description, duration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
