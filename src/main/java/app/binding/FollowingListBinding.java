/*
 * Binds a LinearLayout root holding a single RecyclerView. bind throws a NullPointerException
 * naming rv_following when that child is absent; otherwise it wraps the root and the list.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFollowing;

  public FollowingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFollowing) {
    this.rootView = rootView;
    this.rvFollowing = rvFollowing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_following;
      // The type is inferred from the assignment, so no explicit cast is needed; findChildViewById
      // searches only the root's descendants.
      RecyclerView rvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowing == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a LinearLayout.
      return new FollowingListBinding((LinearLayout) rootView, rvFollowing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
