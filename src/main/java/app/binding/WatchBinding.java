/*
 * Binds a ConstraintLayout holding an optional divider, a FrameLayout, an included video item and
 * a RecyclerView. bind checks every child except the divider, and it wraps the included root with
 * VideoItemBinding2 as soon as that root is found. Missing required views end in a
 * NullPointerException naming their resource. Code using divider has to allow for null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

public final class WatchBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public final View divider;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final VideoItemBinding2 itemWatchContainer;

  @NonNull
  public final RecyclerView rvContent;

  public WatchBinding(@NonNull ConstraintLayout rootView, View divider,
      @NonNull FrameLayout flContent, @NonNull VideoItemBinding2 itemWatchContainer,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.flContent = flContent;
    this.itemWatchContainer = itemWatchContainer;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is optional in this layout, so it is not checked for null.
      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

      // id is overwritten here before any check can break, so a missing divider can never be the
      // id named in the error message.
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.item_watch_container;
      // The included root is fetched as a plain View; only its nested binding needs its inner
      // structure.
      View itemWatchContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemWatchContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before rv_content is checked.
      VideoItemBinding2 binding_itemWatchContainer = VideoItemBinding2.bind(itemWatchContainer);

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root cast runs only after the frame, the include and the RecyclerView are all found.
      return new WatchBinding((ConstraintLayout) rootView, divider, flContent,
          binding_itemWatchContainer, rvContent);
    }
    // The message names the first missing required view among fl_content, item_watch_container and
    // rv_content, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
