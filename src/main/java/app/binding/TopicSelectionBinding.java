/*
 * Holds typed references to a root ConstraintLayout and thirteen of its descendants, two of them
 * wrapped in their own bindings. bind checks each id in a fixed order. Every lookup first stores
 * its id in the shared local id, so a null result breaks out of the labeled block with id naming
 * the absent view, and the message is built from its resource name. The progress view and toolbar
 * are bound by ProgressBarBinding and ToolbarBinding3 as soon as each is found. The root is cast
 * to ConstraintLayout only in the final constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class TopicSelectionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnSave;

  public final View divider;

  public final LinearLayout itemLabel;

  public final AppCompatImageView ivLabelIndicator;

  public final LinearLayout llSave;

  /**
   * Nested binding over the progress_view child, not the child view itself.
   */
  public final ProgressBarBinding progressView;

  public final RecyclerView rvMoreTopics;

  public final RecyclerView rvTrendingTopics;

  public final NestedScrollView svView;

  /**
   * Nested binding over the view found with the other R class's toolbar id.
   */
  public final ToolbarBinding3 toolbar;

  public final TextView tvName;

  public final TextView tvSelectTopic;

  public final TextView tvTitle;

  public TopicSelectionBinding(ConstraintLayout rootView,
      AppCompatButton btnSave, View divider, LinearLayout itemLabel,
      AppCompatImageView ivLabelIndicator, LinearLayout llSave,
      ProgressBarBinding progressView, RecyclerView rvMoreTopics,
      RecyclerView rvTrendingTopics, NestedScrollView svView,
      ToolbarBinding3 toolbar, TextView tvName, TextView tvSelectTopic,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.divider = divider;
    this.itemLabel = itemLabel;
    this.ivLabelIndicator = ivLabelIndicator;
    this.llSave = llSave;
    this.progressView = progressView;
    this.rvMoreTopics = rvMoreTopics;
    this.rvTrendingTopics = rvTrendingTopics;
    this.svView = svView;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvSelectTopic = tvSelectTopic;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id, looks it up, and breaks on null. For example, if tv_name is absent,
   * btn_save through toolbar are all found and bound first; the break then leaves id set to
   * tv_name's id, and the message names it.
   */
  public static TopicSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups, so any
      // exception ProgressBarBinding.bind throws surfaces before the remaining views are checked.
      ProgressBarBinding binding_progressView = ProgressBarBinding.bind(progressView);

      id = R.id.rv_more_topics;
      RecyclerView rvMoreTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreTopics == null) {
        break missingId;
      }

      id = R.id.rv_trending_topics;
      RecyclerView rvTrendingTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingTopics == null) {
        break missingId;
      }

      id = R.id.sv_view;
      NestedScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) {
        break missingId;
      }

      // This toolbar id and the tv_title id below come from the other R class, while every
      // remaining id uses the imported one.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding3 binding_toolbar = ToolbarBinding3.bind(toolbar);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select_topic;
      TextView tvSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTopic == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new TopicSelectionBinding((ConstraintLayout) rootView, btnSave, divider, itemLabel,
          ivLabelIndicator, llSave, binding_progressView, rvMoreTopics, rvTrendingTopics, svView,
          binding_toolbar, tvName, tvSelectTopic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
