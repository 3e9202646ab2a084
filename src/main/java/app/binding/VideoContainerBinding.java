/*
 * Wraps a LinearLayout root and its one required FrameLayout child, fl_video_container; bind
 * returns the pair or throws when that child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  public VideoContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoContainer) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoContainerBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labelled block, and the id is used directly in both the
    // lookup and the message.
    FrameLayout flVideoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,
        R.id.fl_video_container);
    if (flVideoContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.fl_video_container)));
    }

    // The root must be a LinearLayout; any other class throws ClassCastException even though the
    // child was found.
    return new VideoContainerBinding((LinearLayout) rootView, flVideoContainer);
  }
}
