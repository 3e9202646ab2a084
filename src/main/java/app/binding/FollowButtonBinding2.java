/*
 * Binds a FrameLayout root to its single Button, btFollow. bind looks the button up by id and
 * throws a NullPointerException naming bt_follow if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowButtonBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btFollow;

  public FollowButtonBinding2(@NonNull FrameLayout rootView, @NonNull Button btFollow) {
    this.rootView = rootView;
    this.btFollow = btFollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowButtonBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.bt_follow;
      Button btFollow = ViewBindings.findChildViewById(rootView, id);
      if (btFollow == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the button is found, so a wrong root type fails
      // here with ClassCastException.
      return new FollowButtonBinding2((FrameLayout) rootView, btFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
