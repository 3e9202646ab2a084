/*
 * Collects the views of an inflated layout under a LinearLayout root: plain views, layouts, text
 * views, a button, a RecyclerView and three nested bindings (TopicsBinding, ProgressBarBinding,
 * ToolbarBinding3) built from views found at their ids. bind looks each id up in alphabetical
 * order of id name. It hands each container view to its own bind method once the view is found,
 * and it builds the holder only when every lookup succeeds. The first missing id ends the search
 * and becomes the message of a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ManageTopicsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton btnSave;

  /**
   * divider and divider2 are looked up as plain View, so any view class at those ids is accepted.
   */
  public final View divider;

  public final View divider2;

  public final LinearLayout itemLabel;

  public final AppCompatImageView ivLabelIndicator;

  /**
   * This is the nested binding built by TopicsBinding.bind from the view at layout_manage_all, not
   * the view itself.
   */
  public final TopicsBinding layoutManageAll;

  public final LinearLayout llAllTopic;

  /**
   * It is typed ConstraintLayout despite its ll prefix. The view at ll_header must be a
   * ConstraintLayout, or the cast in bind throws ClassCastException rather than the missing-id
   * exception.
   */
  public final ConstraintLayout llHeader;

  public final LinearLayout llMyTopic;

  public final LinearLayout llSave;

  public final ProgressBarBinding progressView;

  public final RecyclerView rvSelectedTopics;

  public final ToolbarBinding3 toolbar;

  public final TextView tvAllTopic;

  public final TextView tvMyTopic;

  public final TextView tvName;

  /**
   * Arguments are positional, and several share a type: the LinearLayout and TextView groups.
   * Swapping two of them still compiles, so keep the order matching the fields, as bind does.
   */
  public ManageTopicsBinding(LinearLayout rootView, AppCompatButton btnSave,
      View divider, View divider2, LinearLayout itemLabel,
      AppCompatImageView ivLabelIndicator, TopicsBinding layoutManageAll,
      LinearLayout llAllTopic, ConstraintLayout llHeader,
      LinearLayout llMyTopic, LinearLayout llSave,
      ProgressBarBinding progressView, RecyclerView rvSelectedTopics,
      ToolbarBinding3 toolbar, TextView tvAllTopic, TextView tvMyTopic,
      TextView tvName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.divider = divider;
    this.divider2 = divider2;
    this.itemLabel = itemLabel;
    this.ivLabelIndicator = ivLabelIndicator;
    this.layoutManageAll = layoutManageAll;
    this.llAllTopic = llAllTopic;
    this.llHeader = llHeader;
    this.llMyTopic = llMyTopic;
    this.llSave = llSave;
    this.progressView = progressView;
    this.rvSelectedTopics = rvSelectedTopics;
    this.toolbar = toolbar;
    this.tvAllTopic = tvAllTopic;
    this.tvMyTopic = tvMyTopic;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ManageTopicsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.item_label;
      LinearLayout itemLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.iv_label_indicator;
      AppCompatImageView ivLabelIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIndicator == null) {
        break missingId;
      }

      id = R.id.layout_manage_all;
      // The view is fetched as a plain View and null-checked before TopicsBinding.bind runs, so
      // that method never receives null. Anything it throws passes out of this bind uncaught.
      View layoutManageAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageAll == null) {
        break missingId;
      }
      TopicsBinding binding_layoutManageAll = TopicsBinding.bind(layoutManageAll);

      id = R.id.ll_all_topic;
      LinearLayout llAllTopic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAllTopic == null) {
        break missingId;
      }

      id = R.id.ll_header;
      ConstraintLayout llHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_my_topic;
      LinearLayout llMyTopic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMyTopic == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // This follows the same pattern as layout_manage_all: the view is checked for null, then
      // ProgressBarBinding.bind wraps it.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressView = ProgressBarBinding.bind(progressView);

      id = R.id.rv_selected_topics;
      RecyclerView rvSelectedTopics = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedTopics == null) {
        break missingId;
      }

      // The id comes from com.mibefen.sdk.R and is wrapped with ToolbarBinding3, not
      // HeaderBackBinding, so the view at this id must hold what ToolbarBinding3 expects.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding3 binding_toolbar = ToolbarBinding3.bind(toolbar);

      id = R.id.tv_all_topic;
      TextView tvAllTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllTopic == null) {
        break missingId;
      }

      id = R.id.tv_my_topic;
      TextView tvMyTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyTopic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null. Casting rootView to
      // LinearLayout is the last step that can throw.
      return new ManageTopicsBinding((LinearLayout) rootView, btnSave, divider, divider2, itemLabel,
          ivLabelIndicator, binding_layoutManageAll, llAllTopic, llHeader, llMyTopic, llSave,
          binding_progressView, rvSelectedTopics, binding_toolbar, tvAllTopic, tvMyTopic, tvName);
    }
    // The break leaves id at the failed lookup. If tv_all_topic is missing, for example, every id
    // before it in name order was found, and the message carries the full resource name of
    // tv_all_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
