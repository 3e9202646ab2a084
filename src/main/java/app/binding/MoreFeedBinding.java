/*
 * Binds a ConstraintLayout section made of a more TextView, a chevron ImageView, a title
 * ConstraintLayout and a RecyclerView. bind looks them up in the order bt_more, chevron_right,
 * click_title, rv_my_feed and throws on the first that is not found. Callers therefore get either
 * all four views or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class MoreFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btMore;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ConstraintLayout clickTitle;

  @NonNull
  public final RecyclerView rvMyFeed;

  public MoreFeedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btMore,
      @NonNull ImageView chevronRight, @NonNull ConstraintLayout clickTitle,
      @NonNull RecyclerView rvMyFeed) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.chevronRight = chevronRight;
    this.clickTitle = clickTitle;
    this.rvMyFeed = rvMyFeed;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFeedBinding bind(@NonNull View rootView) {
    // Remember which ID is being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_more;
      TextView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.click_title;
      // The generic lookup casts unchecked, so if the view with ID click_title is not a
      // ConstraintLayout, the ClassCastException appears at this assignment.
      ConstraintLayout clickTitle = ViewBindings.findChildViewById(rootView, id);
      if (clickTitle == null) {
        break missingId;
      }

      id = R.id.rv_my_feed;
      RecyclerView rvMyFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFeed == null) {
        break missingId;
      }

      return new MoreFeedBinding((ConstraintLayout) rootView, btMore, chevronRight, clickTitle,
          rvMyFeed);
    }
    // Runs only when a lookup breaks out of the block, with id still holding the ID that was being
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
