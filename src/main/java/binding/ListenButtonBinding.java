/*
 * Binds a FrameLayout that holds separate pause and play buttons. Both are required, and bind
 * reports the first absent one, checking pause before play.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class ListenButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both buttons are referenced at once; which one is shown is left to callers.
   */
  @NonNull
  public final Button btPause;

  @NonNull
  public final Button btPlay;

  private ListenButtonBinding(@NonNull FrameLayout rootView, @NonNull Button btPause,
      @NonNull Button btPlay) {
    this.rootView = rootView;
    this.btPause = btPause;
    this.btPlay = btPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_pause;
      Button btPause = ViewBindings.findChildViewById(rootView, id);
      if (btPause == null) {
        break missingId;
      }

      // Reached only after bt_pause was found. If bt_play is absent, the message names bt_play.
      id = R.id.bt_play;
      Button btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      // Requires a FrameLayout root; a root of another class throws ClassCastException.
      return new ListenButtonBinding((FrameLayout) rootView, btPause, btPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
