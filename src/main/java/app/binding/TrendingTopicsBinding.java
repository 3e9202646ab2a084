/*
 * Binds a topic selection screen: a ConstraintLayout root with a save button inside a
 * LinearLayout, a divider, a nested progress binding, a RecyclerView of topics, a NestedScrollView
 * and two TextViews. bind looks up eight children in a fixed order and wraps the progress child in
 * its own binding. It throws, naming the first id it cannot find, so an instance never has a null
 * field. There is no inflate here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

import org.jetbrains.annotations.Contract;

public final class TrendingTopicsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llSave;

  /**
   * A nested binding built from the progress_view child rather than a raw view; its inner views
   * are reached through this object.
   */
  @NonNull
  public final ProgressBarBinding progressView;

  @NonNull
  public final RecyclerView rvTrendingTopics;

  @NonNull
  public final NestedScrollView svView;

  @NonNull
  public final TextView tvSelectTopic;

  @NonNull
  public final TextView tvTitle;

  public TrendingTopicsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton btnSave, @NonNull final View divider,
      @NonNull final LinearLayout llSave, @NonNull final ProgressBarBinding progressView,
      @NonNull final RecyclerView rvTrendingTopics, @NonNull final NestedScrollView svView,
      @NonNull final TextView tvSelectTopic, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.divider = divider;
    this.llSave = llSave;
    this.progressView = progressView;
    this.rvTrendingTopics = rvTrendingTopics;
    this.svView = svView;
    this.tvSelectTopic = tvSelectTopic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static TrendingTopicsBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is updated before each lookup and survives the break; if the button, divider and
      // ll_save are found but progress_view is absent, the message names progress_view and
      // ProgressBarBinding.bind is never called.
      id = R.id.btn_save;
      final AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_save;
      final LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.progress_view;
      final View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Called only after the child is confirmed non-null, so the nested bind always receives a
      // view; this method checks only its presence.
      final ProgressBarBinding binding_progressView = ProgressBarBinding.bind(progressView);

      id = R.id.rv_trending_topics;
      final RecyclerView rvTrendingTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingTopics == null) {
        break missingId;
      }

      id = R.id.sv_view;
      final NestedScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) {
        break missingId;
      }

      id = R.id.tv_select_topic;
      final TextView tvSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTopic == null) {
        break missingId;
      }

      // Unlike the rest, the title id is read from another package's R class; the lookup matches
      // on that numeric id.
      id = com.mibefen.sdk.R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TrendingTopicsBinding((ConstraintLayout) rootView, btnSave, divider, llSave,
          binding_progressView, rvTrendingTopics, svView, tvSelectTopic, tvTitle);
    }
    // Builds the message from the resource name; it is reached only through a break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
