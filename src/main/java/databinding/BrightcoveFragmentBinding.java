/*
 * View binding for the brightcove_fragment layout, whose root is a FrameLayout holding the
 * Brightcove player view. inflate always inflates without attaching and adds the root to the
 * parent afterwards only when asked; bind looks up the player by id and either returns the binding
 * or throws naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.zennoren.R;

public final class BrightcoveFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrightcoveExoPlayerVideoView brightcoveVideoView;

  private BrightcoveFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BrightcoveExoPlayerVideoView brightcoveVideoView) {
    this.rootView = rootView;
    this.brightcoveVideoView = brightcoveVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrightcoveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brightcove_fragment, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws here, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrightcoveFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the constructor and reach one shared error
    // path, with id still holding the id that was not found.
    missingId: {
      id = R.id.brightcove_video_view;
      BrightcoveExoPlayerVideoView brightcoveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (brightcoveVideoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new BrightcoveFragmentBinding((FrameLayout) rootView, brightcoveVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
