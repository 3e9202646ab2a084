/*
 * Gives typed access to the seven child views of an inflated thumbnail story row. bind looks each
 * one up by id in a fixed order and stops at the first absent id, throwing with that id's resource
 * name. Only when all seven are found does it cast the root to ConstraintLayout and build the
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_thumbnail_story_common as ThumbnailStoryAdapter's rows use it. Every view is
 * required.
 */
public final class ThumbnailStoryCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView title;

  /**
   * findChildViewById is generic, so the cast to TimeInfoView happens at the assignment in bind: a
   * view with this id but another class throws ClassCastException there.
   */
  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final View highlightDivider;

  @NonNull
  public final AppCompatImageView videoIcon;

  @NonNull
  public final AppCompatImageView playOptions;

  /**
   * Public and without checks, so any views passed in are stored as given; only bind guarantees
   * that each one was found in the layout.
   */
  public ThumbnailStoryCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull TextView title,
      @NonNull TimeInfoView timeInfoView, @NonNull AppCompatImageView playIcon,
      @NonNull View highlightDivider, @NonNull AppCompatImageView videoIcon,
      @NonNull AppCompatImageView playOptions) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.title = title;
    this.timeInfoView = timeInfoView;
    this.playIcon = playIcon;
    this.highlightDivider = highlightDivider;
    this.videoIcon = videoIcon;
    this.playOptions = playOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailStoryCommonBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the message after a break names the first
    // missing view.
    int id;
    missingId: {
      // The lookup order is iv_image, tv_title, time_info_view, ic_play, highlight_divider,
      // video_icon, iv_options. A row lacking both ic_play and iv_options reports ic_play.
      id = R.id.iv_image;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.highlight_divider;
      View highlightDivider = ViewBindings.findChildViewById(rootView, id);
      if (highlightDivider == null) {
        break missingId;
      }

      id = R.id.video_icon;
      AppCompatImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The iv_options view is stored in the playOptions field.
      id = R.id.iv_options;
      AppCompatImageView playOptions = ViewBindings.findChildViewById(rootView, id);
      if (playOptions == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new ThumbnailStoryCommonBinding((ConstraintLayout) rootView, imageView, title,
          timeInfoView, playIcon, highlightDivider, videoIcon, playOptions);
    }
    // Reached only through a break; the id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
