/*
 * Binds the load-more row: a button, a divider and a background image, all required, plus the root
 * itself. bind checks these views in order and throws a NullPointerException naming the first ID
 * not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btMore;

  @NonNull
  public final View divider;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView loadMoreBackground;

  public LoadMoreBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btMore,
      @NonNull View divider, @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView loadMoreBackground) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.divider = divider;
    this.root = root;
    this.loadMoreBackground = loadMoreBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the common throw below. id is set before each lookup, so the
    // message names the view that failed; for example, with bt_more found and divider missing,
    // divider is reported.
    missingId: {
      id = R.id.bt_more;
      AppCompatButton btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root view is also exposed as its own field
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The iv_bg_loadmore view is stored as loadMoreBackground. If the root is not a
      // ConstraintLayout, the cast just above throws ClassCastException before this lookup runs.
      id = R.id.iv_bg_loadmore;
      AppCompatImageView loadMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBackground == null) {
        break missingId;
      }

      return new LoadMoreBinding((ConstraintLayout) rootView, btMore, divider, root,
          loadMoreBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
