/*
 * Binds a feed screen whose ConstraintLayout root holds a manage button, a title area, a following
 * list, a swipe-refresh layout, a toolbar and a title text. bind resolves children in a fixed
 * order. Seven are required and four optional views may be null. Two children are bound into
 * nested binding objects: CommonErrorBinding for the error view and ToolbarBinding3 for the
 * toolbar. A missing required child throws a NullPointerException naming its id before the root is
 * cast and the object built.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class MyFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button manageFeedButton;

  @NonNull
  public final ConstraintLayout myFeedTitle;

  @Nullable
  public final ConstraintLayout searchResult;

  @NonNull
  public final View divider;

  @Nullable
  public final View dividerToolbar;

  @Nullable
  public final FrameLayout content;

  /**
   * Null when ll_common_error is absent; otherwise a nested binding built from that view, reached
   * through this field rather than as a plain View.
   */
  @Nullable
  public final CommonErrorBinding commonError;

  @NonNull
  public final RecyclerView followingList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Always a nested binding; bind fails rather than leaving it null.
   */
  @NonNull
  public final ToolbarBinding3 toolbar;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Accepts the nested bindings already built; it performs no lookups or checks of its own.
   */
  public MyFeedBinding(@NonNull ConstraintLayout rootView, @NonNull Button manageFeedButton,
      @NonNull ConstraintLayout myFeedTitle, @Nullable ConstraintLayout searchResult,
      @NonNull View divider, @Nullable View dividerToolbar, @Nullable FrameLayout content,
      @Nullable CommonErrorBinding commonError, @NonNull RecyclerView followingList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarBinding3 toolbar,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.manageFeedButton = manageFeedButton;
    this.myFeedTitle = myFeedTitle;
    this.searchResult = searchResult;
    this.divider = divider;
    this.dividerToolbar = dividerToolbar;
    this.content = content;
    this.commonError = commonError;
    this.followingList = followingList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_manage_feed;
      Button manageFeedButton = ViewBindings.findChildViewById(rootView, id);
      if (manageFeedButton == null) {
        break missingId;
      }

      id = R.id.cl_my_feed_title;
      ConstraintLayout myFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (myFeedTitle == null) {
        break missingId;
      }

      id = R.id.cl_search_result;
      ConstraintLayout searchResult = ViewBindings.findChildViewById(rootView, id);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_toolbar;
      View dividerToolbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fl_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);

      // The error view is optional, so its nested binding is created only when the view exists,
      // and CommonErrorBinding.bind is never called with null.
      id = R.id.ll_common_error;
      View commonError = ViewBindings.findChildViewById(rootView, id);
      CommonErrorBinding commonErrorBinding;
      if (commonError == null) {
        commonErrorBinding = null;
      } else {
        commonErrorBinding = CommonErrorBinding.bind(commonError);
      }

      // id was last set by the optional ll_common_error lookup; reassigning it here keeps the
      // message correct if the list is missing.
      id = R.id.rv_following;
      RecyclerView followingList = ViewBindings.findChildViewById(rootView, id);
      if (followingList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The toolbar id comes from the com.mibefen.sdk R class. After the null check,
      // ToolbarBinding3.bind validates the toolbar's own children, and any exception it throws
      // names its ids, not this layout's.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding3 toolbarBinding = ToolbarBinding3.bind(toolbar);

      // tv_title is searched from the screen root after the toolbar is bound, so if
      // ToolbarBinding3.bind throws, this lookup never runs.
      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every required child was found.
      return new MyFeedBinding((ConstraintLayout) rootView, manageFeedButton, myFeedTitle,
          searchResult, divider, dividerToolbar, content, commonErrorBinding, followingList,
          refreshLayout, toolbarBinding, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
