/*
 * Binds a search screen whose layout comes in variants, so some children are required and others
 * may be absent. bind checks the required ones (label, input field, clear icon, result list,
 * refresh container and the included back header) and breaks to the shared throw on a miss.
 * Optional ones are fetched without a check and stored as null when missing. Optional included
 * layouts are wrapped only when present, so itemLabelContent and llCommonError are either bound or
 * null, and callers must null-check every @Nullable field before use.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SearchBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLabel;

  /**
   * Null when the current layout variant has no cl_search_result child.
   */
  @Nullable
  public final ConstraintLayout clSearchResult;

  @NonNull
  public final EditText etSearch;

  @Nullable
  public final FrameLayout flContent;

  /**
   * Either a ReorderItemBinding over the included view or null; never a binding built over a
   * missing view.
   */
  @Nullable
  public final ReorderItemBinding itemLabelContent;

  @NonNull
  public final AppCompatImageView ivClear;

  @Nullable
  public final AppCompatImageView ivSearch;

  @Nullable
  public final ErrorBinding llCommonError;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Required nested binding for the back header; bind throws if its view is absent.
   */
  @NonNull
  public final HeaderBackBinding topBar;

  @Nullable
  public final View vInputBackground;

  public SearchBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLabel,
      @Nullable ConstraintLayout clSearchResult, @NonNull EditText etSearch,
      @Nullable FrameLayout flContent, @Nullable ReorderItemBinding itemLabelContent,
      @NonNull AppCompatImageView ivClear, @Nullable AppCompatImageView ivSearch,
      @Nullable ErrorBinding llCommonError, @NonNull RecyclerView rvResult,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull HeaderBackBinding topBar,
      @Nullable View vInputBackground) {
    this.rootView = rootView;
    this.clLabel = clLabel;
    this.clSearchResult = clSearchResult;
    this.etSearch = etSearch;
    this.flContent = flContent;
    this.itemLabelContent = itemLabelContent;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llCommonError = llCommonError;
    this.rvResult = rvResult;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBar = topBar;
    this.vInputBackground = vInputBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding3 bind(@NonNull View rootView) {
    // Only required lookups assign id, while optional ones pass their id inline, so a break always
    // reports a required view.
    int id;
    missingId: {
      id = R.id.cl_label;
      ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      // Optional views may be absent in some layout variants
      ConstraintLayout clSearchResult = ViewBindings.findChildViewById(rootView, R.id.cl_search_result);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      FrameLayout flContent = ViewBindings.findChildViewById(rootView, R.id.fl_content);

      ReorderItemBinding itemLabelContent;
      View itemLabelContent2 = ViewBindings.findChildViewById(rootView, R.id.item_label_content);
      // The ternary keeps a null view away from ReorderItemBinding.bind; when item_label_content
      // is missing, the field is simply null.
      itemLabelContent = itemLabelContent2 != null ? ReorderItemBinding.bind(itemLabelContent2) : null;

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.iv_search);

      ErrorBinding llCommonError;
      View llCommonError2 = ViewBindings.findChildViewById(rootView, R.id.ll_common_error);
      llCommonError = llCommonError2 != null ? ErrorBinding.bind(llCommonError2) : null;

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The top bar is required even though it is an included layout, unlike the optional error
      // and item-label includes above.
      id = R.id.top_bar;
      HeaderBackBinding topBar;
      View topBar2 = ViewBindings.findChildViewById(rootView, id);
      if (topBar2 == null) {
        break missingId;
      }

      // Wrapped only after the null check passes, so HeaderBackBinding.bind always receives a
      // found view.
      topBar = HeaderBackBinding.bind(topBar2);

      // The last optional lookup runs after all required checks, so its result cannot lead to a
      // throw.
      View vInputBackground = ViewBindings.findChildViewById(rootView, R.id.v_input_background);

      return new SearchBinding3((ConstraintLayout) rootView, clLabel, clSearchResult, etSearch,
          flContent, itemLabelContent, ivClear, ivSearch, llCommonError, rvResult, swipeRefreshLayout,
          topBar, vInputBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
