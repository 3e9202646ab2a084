/*
 * Binds a small layout with a more button, a right chevron image, a click_title container and a
 * FrameLayout content area under a ConstraintLayout root. bind resolves the four children in order
 * and throws a NullPointerException naming the first id it cannot find. Otherwise it returns one
 * instance whose getRoot is the cast root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class MoreLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ConstraintLayout clickTitle;

  @NonNull
  public final FrameLayout contentView;

  public MoreLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView moreButton,
      @NonNull ImageView chevronRight, @NonNull ConstraintLayout clickTitle,
      @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.chevronRight = chevronRight;
    this.clickTitle = clickTitle;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_more;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.click_title;
      ConstraintLayout clickTitle = ViewBindings.findChildViewById(rootView, id);
      if (clickTitle == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // This cast runs only after all four lookups succeed, and a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new MoreLinkBinding((ConstraintLayout) rootView, moreButton, chevronRight,
          clickTitle, contentView);
    }
    // Reached only through a break, with id holding the id that failed. For example, a missing
    // chevron_right leaves id at that value, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
