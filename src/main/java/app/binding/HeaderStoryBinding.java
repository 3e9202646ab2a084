/*
 * Binds a header layout rooted at a ConstraintLayout. bind fetches nine child views by ID in order
 * and passes them with the root to the constructor, which keeps them in public final fields. The
 * root is stored twice, as rootView and as container.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HeaderStoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clHeaderStory;

  public final AppCompatImageView icPlay;

  /**
   * container is not a child view. bind fills it with the same object as rootView, so for a
   * binding from bind, getRoot() and container return the same view.
   */
  public final ConstraintLayout container;

  public final ShapeableImageView ivImage;

  public final AppCompatImageView ivOptions;

  public final RecyclerView rvThumbnailStories;

  public final RecyclerView rvTopStories;

  public final TimeInfoView timeInfoView;

  public final TextView tvCategory;

  public final TextView tvTitle;

  /**
   * Parameter order must match the call in bind. clHeaderStory and container are both
   * ConstraintLayouts, icPlay and ivOptions are both AppCompatImageViews, and the two
   * RecyclerViews share a type, so swapping any pair still compiles.
   */
  public HeaderStoryBinding(ConstraintLayout rootView,
      ConstraintLayout clHeaderStory, AppCompatImageView icPlay,
      ConstraintLayout container, ShapeableImageView ivImage,
      AppCompatImageView ivOptions, RecyclerView rvThumbnailStories,
      RecyclerView rvTopStories, TimeInfoView timeInfoView,
      TextView tvCategory, TextView tvTitle) {
    this.rootView = rootView;
    this.clHeaderStory = clHeaderStory;
    this.icPlay = icPlay;
    this.container = container;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.rvThumbnailStories = rvThumbnailStories;
    this.rvTopStories = rvTopStories;
    this.timeInfoView = timeInfoView;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HeaderStoryBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so the throw after this block names the first lookup that
    // returned null; the IDs after it stay unchecked.
    missingId: {
      id = R.id.cl_header_story;
      ConstraintLayout clHeaderStory = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderStory == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      // The cast runs in the middle of the sequence. If rootView is not a ConstraintLayout,
      // ClassCastException is thrown here, after cl_header_story and ic_play were found but before
      // iv_image is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail_stories;
      RecyclerView rvThumbnailStories = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnailStories == null) {
        break missingId;
      }

      id = R.id.rv_top_stories;
      RecyclerView rvTopStories = ViewBindings.findChildViewById(rootView, id);
      if (rvTopStories == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      // The view under time_info_view must be a TimeInfoView or a subclass. Otherwise the
      // assignment from the generic lookup throws ClassCastException instead of the missing-view
      // NullPointerException.
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is read from the com.mibefen.sdk R class, so renaming the
      // app's own tv_title will not affect it.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeaderStoryBinding((ConstraintLayout) rootView, clHeaderStory, icPlay, container,
          ivImage, ivOptions, rvThumbnailStories, rvTopStories, timeInfoView, tvCategory, tvTitle);
    }
    // For example, if tv_category is absent, id equals R.id.tv_category here and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
