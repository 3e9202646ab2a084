/*
 * Binds a layout whose root stays a plain View and holds one FrameLayout, fl_thumbnails; bind
 * needs only that child.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ThumbnailsBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind does no root cast and accepts any root type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flThumbnails;

  public ThumbnailsBinding(@NonNull View rootView, @NonNull FrameLayout flThumbnails) {
    this.rootView = rootView;
    this.flThumbnails = flThumbnails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.fl_thumbnails;
      FrameLayout flThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (flThumbnails == null) {
        break missingId;
      }

      // rootView is passed through uncast, so this bind fails only when no fl_thumbnails child is
      // found.
      return new ThumbnailsBinding(rootView, flThumbnails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
