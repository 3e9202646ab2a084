/*
 * Binds a video story item with a thumbnail, play and indicator icons, a docking holder, category
 * header views and several text views, some of them HTML-capable. bind looks up fourteen required
 * ids one after another, breaks out at the first null and throws with that id's resource name, and
 * constructs the binding only when all are present. In this file the unqualified R is the imported
 * SDK resource class, so app ids are written with their full package while barrier and tv_title
 * use the SDK's.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoStoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, and the lookup still requires one to exist under the SDK
   * barrier id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout categoryIndicatorContainer;

  @NonNull
  public final FrameLayout dockingWindowHolder;

  @NonNull
  public final AppCompatImageView playYtIcon;

  @NonNull
  public final AppCompatImageView indicatorIcon;

  @NonNull
  public final ShapeableImageView thumbnailView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final HtmlTextView descriptionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView flagText;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final HtmlTextView imageCaptionText;

  @NonNull
  public final HtmlTextView titleText;

  @NonNull
  public final View categoryBottomLine;

  public VideoStoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout categoryIndicatorContainer,
      @NonNull FrameLayout dockingWindowHolder, @NonNull AppCompatImageView playYtIcon,
      @NonNull AppCompatImageView indicatorIcon, @NonNull ShapeableImageView thumbnailView,
      @NonNull TextView categoryText, @NonNull HtmlTextView descriptionText,
      @NonNull TextView durationText, @NonNull TextView flagText, @NonNull TextView galleryText,
      @NonNull HtmlTextView imageCaptionText, @NonNull HtmlTextView titleText,
      @NonNull View categoryBottomLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.categoryIndicatorContainer = categoryIndicatorContainer;
    this.dockingWindowHolder = dockingWindowHolder;
    this.playYtIcon = playYtIcon;
    this.indicatorIcon = indicatorIcon;
    this.thumbnailView = thumbnailView;
    this.categoryText = categoryText;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.flagText = flagText;
    this.galleryText = galleryText;
    this.imageCaptionText = imageCaptionText;
    this.titleText = titleText;
    this.categoryBottomLine = categoryBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The unqualified R resolves to the imported SDK class here, so this barrier id belongs to
      // the SDK and not to the app.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // From here on, ids are qualified with the app's resource class, except tv_title below.
      id = com.zennoren.R.id.category_indicator_container;
      ConstraintLayout categoryIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryIndicatorContainer == null) {
        break missingId;
      }

      id = com.zennoren.R.id.docking_window_holder;
      FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, id);
      if (dockingWindowHolder == null) {
        break missingId;
      }

      id = com.zennoren.R.id.ic_play_yt;
      AppCompatImageView playYtIcon = ViewBindings.findChildViewById(rootView, id);
      if (playYtIcon == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_indicator;
      AppCompatImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_thumbnail;
      ShapeableImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_category;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_description;
      HtmlTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // tv_flag is bound directly as a plain TextView with no nested binding, so any TextView
      // subclass under this id satisfies the lookup.
      id = com.zennoren.R.id.tv_flag;
      TextView flagText = ViewBindings.findChildViewById(rootView, id);
      if (flagText == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_gallery;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_image_caption;
      HtmlTextView imageCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionText == null) {
        break missingId;
      }

      // Typed as HtmlTextView while the id comes from the SDK's resource class through the
      // unqualified R, so the view with that id in this layout must be an HtmlTextView or the
      // assignment fails with ClassCastException.
      id = R.id.tv_title;
      HtmlTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the final check; the view is typed as plain View, so its class is not constrained.
      id = com.zennoren.R.id.view_category_bottom_line;
      View categoryBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryBottomLine == null) {
        break missingId;
      }

      // With fifteen constructor parameters, several sharing the TextView or HtmlTextView types,
      // the argument order here must match the parameter order exactly, since a swap compiles
      // silently.
      return new VideoStoryItemBinding((ConstraintLayout) rootView, barrier,
          categoryIndicatorContainer, dockingWindowHolder, playYtIcon, indicatorIcon, thumbnailView,
          categoryText, descriptionText, durationText, flagText, galleryText, imageCaptionText,
          titleText, categoryBottomLine);
    }
    // For example, if only tv_gallery is absent, the ten lookups before it succeeded, id holds the
    // gallery id, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
