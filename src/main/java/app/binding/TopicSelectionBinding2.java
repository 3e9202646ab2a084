/*
 * Binds a topic selection screen: a toolbar, a scroll view, two topic lists, labels and
 * indicators, an error view, a progress view and a save area with its button. bind checks fourteen
 * required ids in a fixed order, breaks out at the first null and throws with its resource name.
 * The error, progress and toolbar views are passed to their own bind methods, so the screen
 * exposes them as nested bindings. The root is cast to ConstraintLayout only after every check has
 * passed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class TopicSelectionBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemLabel;

  @NonNull
  public final AppCompatImageView labelIndicator;

  /**
   * A nested binding built from the ll_common_error view, rather than the raw view itself.
   */
  @NonNull
  public final ErrorBinding commonError;

  @NonNull
  public final LinearLayout saveLayout;

  /**
   * Typed as the nested ProgressBarBinding; the raw progress_view view is not kept.
   */
  @NonNull
  public final ProgressBarBinding progressView;

  @NonNull
  public final RecyclerView moreTopicsList;

  @NonNull
  public final RecyclerView trendingTopicsList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding created by ToolbarBinding3.bind from the view with the SDK toolbar id.
   */
  @NonNull
  public final ToolbarBinding3 toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView selectTopicText;

  @NonNull
  public final TextView titleText;

  public TopicSelectionBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton saveButton, @NonNull View divider, @NonNull LinearLayout itemLabel,
      @NonNull AppCompatImageView labelIndicator, @NonNull ErrorBinding commonError,
      @NonNull LinearLayout saveLayout, @NonNull ProgressBarBinding progressView,
      @NonNull RecyclerView moreTopicsList, @NonNull RecyclerView trendingTopicsList,
      @NonNull NestedScrollView scrollView, @NonNull ToolbarBinding3 toolbar,
      @NonNull TextView nameText, @NonNull TextView selectTopicText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.divider = divider;
    this.itemLabel = itemLabel;
    this.labelIndicator = labelIndicator;
    this.commonError = commonError;
    this.saveLayout = saveLayout;
    this.progressView = progressView;
    this.moreTopicsList = moreTopicsList;
    this.trendingTopicsList = trendingTopicsList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.selectTopicText = selectTopicText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicSelectionBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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
      AppCompatImageView labelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (labelIndicator == null) {
        break missingId;
      }

      // The error container is fetched as a plain View because only its nested binding is stored;
      // ErrorBinding.bind runs right after the null check, before ll_save is looked up.
      id = R.id.ll_common_error;
      View llCommonError = ViewBindings.findChildViewById(rootView, id);
      if (llCommonError == null) {
        break missingId;
      }
      ErrorBinding commonError = ErrorBinding.bind(llCommonError);

      id = R.id.ll_save;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The local named progressView holds the raw view, while the constructor's progressView
      // parameter receives progressBinding below; keep that distinction when editing.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ProgressBarBinding progressBinding = ProgressBarBinding.bind(progressView);

      id = R.id.rv_more_topics;
      RecyclerView moreTopicsList = ViewBindings.findChildViewById(rootView, id);
      if (moreTopicsList == null) {
        break missingId;
      }

      id = R.id.rv_trending_topics;
      RecyclerView trendingTopicsList = ViewBindings.findChildViewById(rootView, id);
      if (trendingTopicsList == null) {
        break missingId;
      }

      id = R.id.sv_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The toolbar and tv_title ids come from the SDK's resource class; the other twelve ids use
      // the app's R.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding3 toolbarBinding = ToolbarBinding3.bind(toolbar);

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_select_topic;
      TextView selectTopicText = ViewBindings.findChildViewById(rootView, id);
      if (selectTopicText == null) {
        break missingId;
      }

      // This is the last check; if only this view is missing, the three nested bindings made above
      // are discarded along with the rest, and the error names tv_title.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; commonError, progressBinding and
      // toolbarBinding fill the slots typed as their nested binding classes, so mixing them up
      // with raw views will not compile.
      return new TopicSelectionBinding2((ConstraintLayout) rootView, saveButton, divider, itemLabel,
          labelIndicator, commonError, saveLayout, progressBinding, moreTopicsList,
          trendingTopicsList, scrollView, toolbarBinding, nameText, selectTopicText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
