/*
 * Binds a screen with a ConstraintLayout root holding a swipe-refresh list, a toolbar and an error
 * area; the toolbar and error views are each found by id and then passed to their own binding
 * class's bind. bind requires five ids and treats fl_content and vertical_divider as optional,
 * storing null for them when absent. As in the other bindings, the first missing required view
 * ends the labelled block and produces a NullPointerException naming that id. The root is also
 * stored a second time in the layout field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class EvneBexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no fl_content; callers must check before use.
   */
  @Nullable
  public final FrameLayout flContent;

  @NonNull
  public final ErrorBinding errorLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarBinding3 toolbar;

  /**
   * Null when the inflated layout has no vertical_divider; callers must check before use.
   */
  @Nullable
  public final View verticalDivider;

  @NonNull
  public final View bottomLine;

  public EvneBexBinding(@NonNull ConstraintLayout rootView, @Nullable FrameLayout flContent,
      @NonNull ErrorBinding errorLayout, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView rvTopics, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarBinding3 toolbar, @Nullable View verticalDivider, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.errorLayout = errorLayout;
    this.layout = layout;
    this.rvTopics = rvTopics;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.verticalDivider = verticalDivider;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvneBexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants.
      id = R.id.fl_content;
      // There is no null check here: an absent fl_content is allowed, and the next step overwrites
      // id, so this id never appears in an error message.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_common_error;
      View ll_common_error = ViewBindings.findChildViewById(rootView, id);
      if (ll_common_error == null) {
        break missingId;
      }
      // The found ll_common_error view becomes the root passed to ErrorBinding.bind, and the
      // result is kept as errorLayout.
      ErrorBinding errorLayout = ErrorBinding.bind(ll_common_error);

      // The cast happens before rv_topic_landing is looked up, so a non-ConstraintLayout root
      // throws ClassCastException even when later ids are missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rv_topic_landing;
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topic_toolbar;
      View topic_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (topic_toolbar == null) {
        break missingId;
      }
      ToolbarBinding3 toolbar = ToolbarBinding3.bind(topic_toolbar);

      // Optional view: may be absent in some layout variants.
      View verticalDivider = ViewBindings.findChildViewById(rootView, R.id.vertical_divider);

      id = R.id.view_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // layout is passed both as rootView and as layout, so both fields hold the same view.
      return new EvneBexBinding(layout, flContent, errorLayout, layout,
          rvTopics, swipeRefresh, toolbar, verticalDivider, bottomLine);
    }
    // For example, if view_bottom_line is missing, id is R.id.view_bottom_line and the message
    // names it, even though the optional lookups ran in between.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
