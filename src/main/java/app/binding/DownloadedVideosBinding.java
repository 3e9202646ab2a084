/*
 * Binds a screen made of a fragment container and an included toolbar under a LinearLayout root.
 * bind checks the container first and then the toolbar, so if both are missing only the
 * container's id is reported. The toolbar view is wrapped as a nested ToolbarBinding3.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadedVideosBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fcvDownloadedVideo;

  @NonNull
  public final ToolbarBinding3 toolbar;

  public DownloadedVideosBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fcvDownloadedVideo, @NonNull ToolbarBinding3 toolbar) {
    this.rootView = rootView;
    this.fcvDownloadedVideo = fcvDownloadedVideo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadedVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fcvDownloadedVideo;
      // No cast here: the generic findChildViewById infers FragmentContainerView from the
      // assignment target.
      FragmentContainerView fcvDownloadedVideo = ViewBindings.findChildViewById(rootView, id);
      if (fcvDownloadedVideo == null) {
        break missingId;
      }

      // The toolbar id is taken from another package's R class, not from this app's own R.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding3 binding_toolbar = ToolbarBinding3.bind(toolbar);

      // Casting the root fails with ClassCastException unless it is a LinearLayout.
      return new DownloadedVideosBinding((LinearLayout) rootView, fcvDownloadedVideo,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
