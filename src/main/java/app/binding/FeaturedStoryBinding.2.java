/*
 * Binds a featured story layout: a story image, a title, a description, a time view, a list of
 * secondary stories and a flag area. bind checks nine required children in a fixed order and stops
 * at the first one missing. The guideline is looked up from a second R class and left unchecked.
 * The flag view is not stored directly. Instead it is wrapped in its own FlagBinding, so this
 * binding nests another. The root must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FeaturedStoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFeaturedStory;

  @NonNull
  public final ConstraintLayout clFlag;

  /**
   * This is the only field that bind allows to be absent. Callers must null-check it before
   * touching it.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView ivFeaturedStoryImage;

  @NonNull
  public final ConstraintLayout llFeaturedStoryDesc;

  @NonNull
  public final RecyclerView rvSecondaryStories;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final HtmlTextView tvFeaturedStoryDesc;

  @NonNull
  public final TextView tvFeaturedStoryTitle;

  /**
   * Holds a nested binding rather than a view. Reach the flag's views through its fields and its
   * root view through its getRoot method.
   */
  @NonNull
  public final FlagBinding tvFlag;

  public FeaturedStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeaturedStory, @NonNull ConstraintLayout clFlag,
      @Nullable Guideline guideline, @NonNull ShapeableImageView ivFeaturedStoryImage,
      @NonNull ConstraintLayout llFeaturedStoryDesc, @NonNull RecyclerView rvSecondaryStories,
      @NonNull TimeInfoView timeInfoView, @NonNull HtmlTextView tvFeaturedStoryDesc,
      @NonNull TextView tvFeaturedStoryTitle, @NonNull FlagBinding tvFlag) {
    this.rootView = rootView;
    this.clFeaturedStory = clFeaturedStory;
    this.clFlag = clFlag;
    this.guideline = guideline;
    this.ivFeaturedStoryImage = ivFeaturedStoryImage;
    this.llFeaturedStoryDesc = llFeaturedStoryDesc;
    this.rvSecondaryStories = rvSecondaryStories;
    this.timeInfoView = timeInfoView;
    this.tvFeaturedStoryDesc = tvFeaturedStoryDesc;
    this.tvFeaturedStoryTitle = tvFeaturedStoryTitle;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedStoryBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the error path with id still holding that view's id. Later
    // lookups, including the nested flag bind, then never run.
    missingId: {
      id = R.id.cl_featured_story;
      ConstraintLayout clFeaturedStory = ViewBindings.findChildViewById(rootView, id);
      if (clFeaturedStory == null) {
        break missingId;
      }

      id = R.id.cl_flag;
      ConstraintLayout clFlag = ViewBindings.findChildViewById(rootView, id);
      if (clFlag == null) {
        break missingId;
      }

      // Optional view: may be null, not checked
      Guideline guideline = ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.guideline);

      id = R.id.iv_featured_story_image;
      ShapeableImageView ivFeaturedStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedStoryImage == null) {
        break missingId;
      }

      id = R.id.ll_featured_story_desc;
      ConstraintLayout llFeaturedStoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturedStoryDesc == null) {
        break missingId;
      }

      id = R.id.rv_secondary_stories;
      RecyclerView rvSecondaryStories = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryStories == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_featured_story_desc;
      HtmlTextView tvFeaturedStoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedStoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_featured_story_title;
      TextView tvFeaturedStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedStoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      // Kept as a plain View because it is only passed to FlagBinding.bind and is not stored
      // itself.
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // Any exception thrown by FlagBinding.bind propagates from here. The missing-id message
      // below only covers ids that this method checks.
      FlagBinding binding_tvFlag = FlagBinding.bind(tvFlag);

      // The cast requires a ConstraintLayout root. The guideline is passed through as found, so it
      // may be null.
      return new FeaturedStoryBinding((ConstraintLayout) rootView, clFeaturedStory, clFlag,
          guideline, ivFeaturedStoryImage, llFeaturedStoryDesc, rvSecondaryStories, timeInfoView,
          tvFeaturedStoryDesc, tvFeaturedStoryTitle, binding_tvFlag);
    }
    // For example, when rv_secondary_stories is the first absent id, the message ends in
    // :id/rv_secondary_stories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
