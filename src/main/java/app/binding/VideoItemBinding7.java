/*
 * Binds a video list item rooted in a ConstraintLayout with a thumbnail, description, duration and
 * live-start text views, plus a separate live-start view. bind checks the five IDs in the order
 * iv_thumbnail, tv_description, tv_duration, tv_live_start, v_live_start and returns a binding
 * only when all are found.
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

public final class VideoItemBinding7 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLiveStart;

  /**
   * Typed as plain View, so the v_live_start view may be any View subclass; only its presence is
   * checked.
   */
  @NonNull
  public final View vLiveStart;

  public VideoItemBinding7(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivThumbnail, @NonNull TextView tvDescription,
      @NonNull TextView tvDuration, @NonNull TextView tvLiveStart, @NonNull View vLiveStart) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvLiveStart = tvLiveStart;
    this.vLiveStart = vLiveStart;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding7 bind(@NonNull View rootView) {
    // Remember which ID is being looked up so a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor call while id keeps the ID of the failed lookup, for
    // example tv_duration when the thumbnail and description exist but the duration does not.
    missingId: {
      id = R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_start;
      TextView tvLiveStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStart == null) {
        break missingId;
      }

      id = R.id.v_live_start;
      View vLiveStart = ViewBindings.findChildViewById(rootView, id);
      if (vLiveStart == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ConstraintLayout, after all five
      // lookups have succeeded.
      return new VideoItemBinding7((ConstraintLayout) rootView, ivThumbnail, tvDescription,
          tvDuration, tvLiveStart, vLiveStart);
    }
    // getResourceName maps the integer ID to its package-qualified resource name, which is then
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
