/*
 * Binds an interests screen rooted at a ConstraintLayout: a manage button, a content FrameLayout,
 * a label row with an indicator, a filter row and its text, a title, two dividers, and a nested
 * toolbar bound through ToolbarBinding3. bind checks the required ids in field order and stops at
 * the first absent one. cl_search_result is the only lookup allowed to fail, which leaves
 * clSearchResult null. The root field and rootView both refer to the passed view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ManageInterestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnManageInterests;

  /**
   * Null when the inflated layout has no cl_search_result; callers must check it before use.
   */
  @Nullable
  public final ConstraintLayout clSearchResult;

  @NonNull
  public final FrameLayout flContentMain;

  @NonNull
  public final LinearLayout itemLabel;

  @NonNull
  public final AppCompatImageView ivLabelIndicator;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Wraps the toolbar child view, so its icons are reached through toolbar's own fields rather
   * than through this binding.
   */
  @NonNull
  public final ToolbarBinding3 toolbar;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider2;

  public ManageInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnManageInterests, @Nullable ConstraintLayout clSearchResult,
      @NonNull FrameLayout flContentMain, @NonNull LinearLayout itemLabel,
      @NonNull AppCompatImageView ivLabelIndicator, @NonNull LinearLayout llFilter,
      @NonNull ConstraintLayout root, @NonNull ToolbarBinding3 toolbar, @NonNull TextView tvFilter,
      @NonNull TextView tvTitle, @NonNull View vDivider, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.btnManageInterests = btnManageInterests;
    this.clSearchResult = clSearchResult;
    this.flContentMain = flContentMain;
    this.itemLabel = itemLabel;
    this.ivLabelIndicator = ivLabelIndicator;
    this.llFilter = llFilter;
    this.root = root;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageInterestsBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btn_manage_interests;
      Button btnManageInterests = ViewBindings.findChildViewById(rootView, id);
      if (btnManageInterests == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      ConstraintLayout clSearchResult = ViewBindings.findChildViewById(rootView,
          R.id.cl_search_result);

      // id is not set for cl_search_result, so a later failure never reports that optional view.
      id = R.id.fl_content_main;
      FrameLayout flContentMain = ViewBindings.findChildViewById(rootView, id);
      if (flContentMain == null) {
        break missingId;
      }

      id = R.id.item_label;
      LinearLayout itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.iv_label_indicator;
      AppCompatImageView ivLabelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIndicator == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // The cast runs before the toolbar lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here and the remaining ids are never checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding3.bind does its own lookups under the toolbar view; a missing icon there
      // throws its own exception naming that icon, and it does not pass through the missingId
      // block here.
      ToolbarBinding3 toolbarBinding = ToolbarBinding3.bind(toolbar);

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Like toolbar, tv_title is taken from a different R class than the other ids, yet it is
      // searched under this same root.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      return new ManageInterestsBinding((ConstraintLayout) rootView, btnManageInterests,
          clSearchResult, flContentMain, itemLabel, ivLabelIndicator, llFilter, root, toolbarBinding,
          tvFilter, tvTitle, vDivider, vDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
