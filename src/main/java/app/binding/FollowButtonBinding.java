/*
 * Binds a ConstraintLayout root that holds a follow button and a title text. bind() requires both
 * children and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

public final class FollowButtonBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final Button btnFollow;

  public final TextView tvTitle;

  public FollowButtonBinding(ConstraintLayout rootView, Button btnFollow,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FollowButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      // The title id comes from a separate package's generated ids rather than the local ones.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a non-ConstraintLayout root fails with
      // ClassCastException.
      return new FollowButtonBinding((ConstraintLayout) rootView, btnFollow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
