/*
 * Binds a ConstraintLayout header that has a required follow Button and a name TextView. bind
 * checks btn_follow and then tv_name, and throws at the first absent id.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class LifestyleItemTopicLandingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain Button found under btn_follow; the field name differs from the id.
   */
  @NonNull
  public final Button followButton;

  @NonNull
  public final TextView name;

  private LifestyleItemTopicLandingHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button followButton, @NonNull TextView name) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifestyleItemTopicLandingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order only affects the message: when both views are absent, btn_follow is the one
      // reported.
      id = R.id.btn_follow;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
      return new LifestyleItemTopicLandingHeaderBinding((ConstraintLayout) rootView, followButton, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
