/*
 * Binds a topic feed screen rooted in a LinearLayout: a save button and container, all-topic and
 * my-topic containers with their TextViews, a header, dividers, a label with indicator, a
 * ViewPager2 and two included layouts held as nested bindings. bind looks up all fifteen children
 * by ID in alphabetical order and converts the progress_view and toolbar views to
 * ProgressBarBinding and ToolbarBinding as it meets them. It returns only when every lookup
 * succeeds; otherwise it throws a NullPointerException whose message names the first ID that had
 * no view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zennoren.R;

public final class TopicFeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout itemLabel;

  @NonNull
  public final AppCompatImageView ivLabelIndicator;

  @NonNull
  public final LinearLayout llAllTopic;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final LinearLayout llMyTopic;

  @NonNull
  public final LinearLayout llSave;

  /**
   * Holds a nested binding built from the progress_view child rather than the view itself.
   */
  @NonNull
  public final ProgressBarBinding progressView;

  /**
   * Unqualified and without an import, so this ToolbarBinding resolves to app.binding, unlike the
   * binding-package one used by GalleryDialogBinding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAllTopic;

  @NonNull
  public final TextView tvMyTopic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 vpMyFeed;

  /**
   * Sixteen parameters, several of the same type (five LinearLayouts counting the root, three
   * TextViews, two Views); the order must match the fields, because the compiler will not catch
   * swapped same-typed arguments.
   */
  public TopicFeedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull View divider, @NonNull View divider2, @NonNull LinearLayout itemLabel,
      @NonNull AppCompatImageView ivLabelIndicator, @NonNull LinearLayout llAllTopic,
      @NonNull ConstraintLayout llHeader, @NonNull LinearLayout llMyTopic,
      @NonNull LinearLayout llSave, @NonNull ProgressBarBinding progressView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAllTopic, @NonNull TextView tvMyTopic,
      @NonNull TextView tvName, @NonNull ViewPager2 vpMyFeed) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.divider = divider;
    this.divider2 = divider2;
    this.itemLabel = itemLabel;
    this.ivLabelIndicator = ivLabelIndicator;
    this.llAllTopic = llAllTopic;
    this.llHeader = llHeader;
    this.llMyTopic = llMyTopic;
    this.llSave = llSave;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.tvAllTopic = tvAllTopic;
    this.tvMyTopic = tvMyTopic;
    this.tvName = tvName;
    this.vpMyFeed = vpMyFeed;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicFeedBinding bind(@NonNull View rootView) {
    // Remember which ID is being looked up so a missing view can be reported by name.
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

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      id = R.id.ll_all_topic;
      LinearLayout llAllTopic = ViewBindings.findChildViewById(rootView, id);
      if (llAllTopic == null) {
        break missingId;
      }

      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_my_topic;
      LinearLayout llMyTopic = ViewBindings.findChildViewById(rootView, id);
      if (llMyTopic == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      // The include is found as a plain View first, so a missing one is reported under the
      // progress_view name before ProgressBarBinding.bind ever sees it.
      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Bound here, between the progress_view and toolbar lookups, so with progress_view present
      // and the toolbar absent this nested binding is built and then dropped when the method
      // throws.
      ProgressBarBinding binding_progressView = ProgressBarBinding.bind(progressView);

      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_all_topic;
      TextView tvAllTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTopic == null) {
        break missingId;
      }

      id = R.id.tv_my_topic;
      TextView tvMyTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTopic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp_my_feed;
      ViewPager2 vpMyFeed = ViewBindings.findChildViewById(rootView, id);
      if (vpMyFeed == null) {
        break missingId;
      }

      // The nested bindings are passed here, not the raw progress_view and toolbar views.
      return new TopicFeedBinding((LinearLayout) rootView, btnSave, divider, divider2, itemLabel,
          ivLabelIndicator, llAllTopic, llHeader, llMyTopic, llSave, binding_progressView,
          binding_toolbar, tvAllTopic, tvMyTopic, tvName, vpMyFeed);
    }
    // Example: if all views through ll_save exist but progress_view does not, id holds
    // progress_view's ID here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
