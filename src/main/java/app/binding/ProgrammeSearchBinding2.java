/*
 * Binds a screen rooted at a LinearLayout that holds a search input with its background, clear
 * icon and search icon, two guidelines, a swipe-refresh container, a programme list, an included
 * toolbar, and text views for the title, paging info and an empty result. bind finds each child by
 * ID in a fixed order, binds the toolbar's root through ToolbarBinding, and exposes the root
 * twice, as rootView and as llSearchProgramme. The first lookup that returns null ends the block,
 * and the code after it throws with the name of the ID being searched at that moment.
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

public final class ProgrammeSearchBinding2 implements androidx.viewbinding.ViewBinding {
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

  /**
   * The same object as rootView, taken by cast rather than found by ID.
   */
  @NonNull
  public final LinearLayout llSearchProgramme;

  @NonNull
  public final RecyclerView rvPrograms;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the ToolbarBinding for the included toolbar, not the toolbar view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvPagingInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View found under v_input_background; it is the last child looked up.
   */
  @NonNull
  public final View vInputBackground;

  public ProgrammeSearchBinding2(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText etSearch, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivSearchProgramme,
      @NonNull LinearLayout llSearchProgramme, @NonNull RecyclerView rvPrograms,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvNoResult, @NonNull TextView tvPagingInfo, @NonNull TextView tvTitle,
      @NonNull View vInputBackground) {
    this.rootView = rootView;
    this.divider = divider;
    this.etSearch = etSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivClear = ivClear;
    this.ivSearchProgramme = ivSearchProgramme;
    this.llSearchProgramme = llSearchProgramme;
    this.rvPrograms = rvPrograms;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvNoResult = tvNoResult;
    this.tvPagingInfo = tvPagingInfo;
    this.tvTitle = tvTitle;
    this.vInputBackground = vInputBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeSearchBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Most IDs here are in R.NavIds; toolbar and tv_title are taken from a different package's R
      // class.
      id = R.NavIds.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.NavIds.et_search;
      // The generic lookup is cast to EditText at this assignment, so a view of another type at
      // et_search throws ClassCastException rather than breaking out.
      EditText etSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.NavIds.guideline_end;
      Guideline guidelineEnd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.NavIds.guideline_start;
      Guideline guidelineStart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.NavIds.iv_clear;
      AppCompatImageView ivClear = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.NavIds.iv_search_programme;
      AppCompatImageView ivSearchProgramme = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSearchProgramme == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root that is not a LinearLayout
      // throws ClassCastException only after divider through iv_search_programme were found.
      LinearLayout llSearchProgramme = (LinearLayout) rootView;

      id = R.NavIds.rv_programs;
      RecyclerView rvPrograms = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvPrograms == null) {
        break missingId;
      }

      id = R.NavIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Failures inside ToolbarBinding.bind propagate directly, before tv_no_result is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.NavIds.tv_no_result;
      TextView tvNoResult = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.NavIds.tv_paging_info;
      TextView tvPagingInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPagingInfo == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.NavIds.v_input_background;
      View vInputBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vInputBackground == null) {
        break missingId;
      }

      // The argument order must match the constructor's, where llSearchProgramme sits between
      // ivSearchProgramme and rvPrograms; several arguments share a type, so a swap would still
      // compile.
      return new ProgrammeSearchBinding2((LinearLayout) rootView, divider, etSearch, guidelineEnd,
          guidelineStart, ivClear, ivSearchProgramme, llSearchProgramme, rvPrograms,
          swipeRefreshLayout, binding_toolbar, tvNoResult, tvPagingInfo, tvTitle, vInputBackground
);
    }
    // For example, if tv_paging_info is missing, id was last set to R.NavIds.tv_paging_info, so
    // the message names that resource rather than a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
