/*
 * Binds a video listing screen rooted at a LinearLayout. It covers a search field with clear and
 * search icons over a background view, a sort area made of an icon, a label, option text and a
 * view, two guidelines, a RecyclerView inside a SwipeRefreshLayout, a nested toolbar binding,
 * TextViews for no results and paging, and a title. bind runs seventeen child lookups in one fixed
 * order, wraps the toolbar child in its own binding and throws on the first missing id, so a
 * returned instance has every field set. layoutCopy is not looked up but is the root itself. There
 * is no inflate, so the tree must already exist.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

import org.jetbrains.annotations.Contract;

public final class VideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearchProgramme;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final TextView labelSort;

  /**
   * The same object as rootView: bind assigns it by casting the root instead of searching for a
   * child, so it can never trigger the missing-view path.
   */
  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final RecyclerView rvAllVideo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding for the toolbar child, not the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvPagingInfo;

  @NonNull
  public final TextView tvSortOption;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vInputBackground;

  @NonNull
  public final View vSort;

  public VideoListBinding(@NonNull final LinearLayout rootView, @NonNull final View divider,
      @NonNull final EditText etSearch, @NonNull final Guideline guidelineEnd,
      @NonNull final Guideline guidelineStart, @NonNull final AppCompatImageView ivClear,
      @NonNull final AppCompatImageView ivSearchProgramme,
      @NonNull final AppCompatImageView ivSort, @NonNull final TextView labelSort,
      @NonNull final LinearLayout layoutCopy, @NonNull final RecyclerView rvAllVideo,
      @NonNull final SwipeRefreshLayout swipeRefreshLayout, @NonNull final ToolbarBinding toolbar,
      @NonNull final TextView tvNoResult, @NonNull final TextView tvPagingInfo,
      @NonNull final TextView tvSortOption, @NonNull final TextView tvTitle,
      @NonNull final View vInputBackground, @NonNull final View vSort) {
    this.rootView = rootView;
    this.divider = divider;
    this.etSearch = etSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivClear = ivClear;
    this.ivSearchProgramme = ivSearchProgramme;
    this.ivSort = ivSort;
    this.labelSort = labelSort;
    this.layoutCopy = layoutCopy;
    this.rvAllVideo = rvAllVideo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvNoResult = tvNoResult;
    this.tvPagingInfo = tvPagingInfo;
    this.tvSortOption = tvSortOption;
    this.tvTitle = tvTitle;
    this.vInputBackground = vInputBackground;
    this.vSort = vSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static VideoListBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Each lookup first records its id in id; a break leaves that id, and the last lines turn it
      // into the resource name. If every view through label_sort is found but rv_all_video is
      // absent, the exception names rv_all_video and no later lookup runs.
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_search;
      final EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Guidelines are required like any other child, so a layout without them fails bind even
      // though a Guideline draws nothing.
      id = R.id.guideline_end;
      final Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      final Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      final AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_programme;
      final AppCompatImageView ivSearchProgramme = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchProgramme == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      final AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.label_sort;
      final TextView labelSort = ViewBindings.findChildViewById(rootView, id);
      if (labelSort == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException after eight successful searches instead of the missing-view
      // NullPointerException.
      final LinearLayout layoutCopy = (LinearLayout) rootView;

      id = R.id.rv_all_video;
      final RecyclerView rvAllVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvAllVideo == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The toolbar id, like tv_title below, comes from another package's R class; matching is by
      // numeric id value only.
      id = com.mibefen.sdk.R.id.toolbar;
      final View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind is called only after the non-null check; this method checks only that the
      // child exists.
      final ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_no_result;
      final TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_paging_info;
      final TextView tvPagingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPagingInfo == null) {
        break missingId;
      }

      id = R.id.tv_sort_option;
      final TextView tvSortOption = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOption == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_input_background;
      final View vInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (vInputBackground == null) {
        break missingId;
      }

      id = R.id.v_sort;
      final View vSort = ViewBindings.findChildViewById(rootView, id);
      if (vSort == null) {
        break missingId;
      }

      // The root was already cast to LinearLayout for layoutCopy, so this second cast cannot fail
      // once control gets here.
      return new VideoListBinding((LinearLayout) rootView, divider, etSearch, guidelineEnd,
          guidelineStart, ivClear, ivSearchProgramme, ivSort, labelSort, layoutCopy, rvAllVideo,
          swipeRefreshLayout, binding_toolbar, tvNoResult, tvPagingInfo, tvSortOption, tvTitle,
          vInputBackground, vSort);
    }
    // Reached only through a break; the failure surfaces as a NullPointerException carrying the
    // resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
