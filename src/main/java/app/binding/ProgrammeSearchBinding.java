/*
 * Binds a programme search screen with a search field and its clear and search icons, a sort
 * control, a refreshable list, paging and no-result texts, and an included toolbar. bind walks the
 * children in field order, stops at the first absent one and reports its name. Two fields reuse
 * the root or delegate to another binding instead of a plain lookup. Two IDs come from a different
 * R class, so the layout must use exactly those IDs.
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

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * bind calls the constructor only after every lookup succeeds, so bound instances hold no null
 * fields.
 */
public final class ProgrammeSearchBinding implements ViewBinding {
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
   * Holds the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvPodCast;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the nested binding of the included toolbar, not the raw view; the toolbar's inner views
   * are reached through it.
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

  public ProgrammeSearchBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText etSearch, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivSearchProgramme,
      @NonNull AppCompatImageView ivSort, @NonNull TextView labelSort,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvPodCast,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvNoResult, @NonNull TextView tvPagingInfo, @NonNull TextView tvSortOption,
      @NonNull TextView tvTitle, @NonNull View vInputBackground, @NonNull View vSort) {
    this.rootView = rootView;
    this.divider = divider;
    this.etSearch = etSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivClear = ivClear;
    this.ivSearchProgramme = ivSearchProgramme;
    this.ivSort = ivSort;
    this.labelSort = labelSort;
    this.llContent = llContent;
    this.rvPodCast = rvPodCast;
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
  public static ProgrammeSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // If the view with et_search is not an EditText, this throws ClassCastException rather than
      // the missing-view error.
      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_programme;
      AppCompatImageView ivSearchProgramme = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchProgramme == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      AppCompatImageView ivSort = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.label_sort;
      TextView labelSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSort == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, because findChildViewById skips the
      // root and searches only its descendants.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rv_pod_cast;
      RecyclerView rvPodCast = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPodCast == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The toolbar ID comes from the other R class used in this method, and the layout must carry
      // that exact ID.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind then checks the toolbar's own six children. A missing divider, icon or
      // logo inside the toolbar throws from there and names that inner ID.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_no_result;
      TextView tvNoResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_paging_info;
      TextView tvPagingInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPagingInfo == null) {
        break missingId;
      }

      id = R.id.tv_sort_option;
      TextView tvSortOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortOption == null) {
        break missingId;
      }

      // tvTitle is searched across the whole tree, including the included toolbar, and the first
      // match in child order is returned.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_input_background;
      View vInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (vInputBackground == null) {
        break missingId;
      }

      id = R.id.v_sort;
      View vSort = ViewBindings.findChildViewById(rootView, id);
      if (vSort == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter list exactly. Many neighbouring
      // parameters share a type, so a swap would still compile.
      return new ProgrammeSearchBinding((LinearLayout) rootView, divider, etSearch, guidelineEnd,
          guidelineStart, ivClear, ivSearchProgramme, ivSort, labelSort, llContent, rvPodCast,
          swipeRefreshLayout, binding_toolbar, tvNoResult, tvPagingInfo, tvSortOption, tvTitle,
          vInputBackground, vSort);
    }
    // id holds the ID of the lookup that broke out, so the message names exactly one missing view
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
