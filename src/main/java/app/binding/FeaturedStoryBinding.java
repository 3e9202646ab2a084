/*
 * Binds a featured-story layout: an image, a headline, an HTML description, a time view, a
 * secondary list and nested layouts, plus a flag area wrapped in its own FlagLabelsBinding. bind
 * walks the children in a fixed order and breaks to a NullPointerException naming the first
 * required id it does not find. The Guideline is looked up without any check, so the binding can
 * hold a null guideline while every other field is set. The flag view is found as a plain View and
 * bound separately, so checks on the flag's own children are left to FlagLabelsBinding.bind.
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
  public final ConstraintLayout featuredStoryLayout;

  @NonNull
  public final ConstraintLayout flagLayout;

  /**
   * bind stores whatever the lookup returned, so callers must check this field for null before
   * using it.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final RecyclerView secondaryStories;

  @NonNull
  public final TimeInfoView timeInfo;

  @NonNull
  public final HtmlTextView description;

  @NonNull
  public final TextView headline;

  /**
   * A nested binding rather than a view. bind builds it by passing the child found under the
   * tv_flag id to FlagLabelsBinding.bind.
   */
  @NonNull
  public final FlagLabelsBinding flag;

  public FeaturedStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout featuredStoryLayout, @NonNull ConstraintLayout flagLayout,
      @Nullable Guideline guideline, @NonNull ShapeableImageView imageView,
      @NonNull ConstraintLayout descriptionLayout, @NonNull RecyclerView secondaryStories,
      @NonNull TimeInfoView timeInfo, @NonNull HtmlTextView description,
      @NonNull TextView headline, @NonNull FlagLabelsBinding flag) {
    this.rootView = rootView;
    this.featuredStoryLayout = featuredStoryLayout;
    this.flagLayout = flagLayout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.descriptionLayout = descriptionLayout;
    this.secondaryStories = secondaryStories;
    this.timeInfo = timeInfo;
    this.description = description;
    this.headline = headline;
    this.flag = flag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_featured_story;
      ConstraintLayout featuredStoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredStoryLayout == null) {
        break missingId;
      }

      id = R.id.cl_flag;
      ConstraintLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      // The guideline is optional in this layout
      Guideline guideline = ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.guideline);

      // The guideline lookup above does not assign id. id is set here before the check, so if this
      // check fails the reported name is still correct for the image.
      id = R.id.iv_featured_story_image;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_featured_story_desc;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.rv_secondary_stories;
      RecyclerView secondaryStories = ViewBindings.findChildViewById(rootView, id);
      if (secondaryStories == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.tv_featured_story_desc;
      HtmlTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_featured_story_title;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }
      // Runs only after the flag view is confirmed non-null. Anything this call throws propagates
      // out of bind unchanged and bypasses the missing-id message below.
      FlagLabelsBinding binding_flag = FlagLabelsBinding.bind(flag);

      return new FeaturedStoryBinding((ConstraintLayout) rootView, featuredStoryLayout, flagLayout,
          guideline, imageView, descriptionLayout, secondaryStories, timeInfo, description,
          headline, binding_flag);
    }
    // The message uses whichever id was assigned last before the break. For example, if the
    // headline is missing, it names tv_featured_story_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
