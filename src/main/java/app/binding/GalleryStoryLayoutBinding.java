/*
 * Binds an already inflated gallery-story view tree: containers, dividers, three RecyclerViews,
 * two time views, an image, two titles and three nested bindings. bind walks the children in a
 * fixed order and wraps image_gallery in a GalleryBinding4 and two flag views in FlagLabelsBinding
 * instances. It returns a holder with final fields whose getRoot is the top-level
 * ConstraintLayout. endDivider and guideline stay null when absent; any other lookup that finds
 * nothing aborts with an exception naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set only by the constructor, so an instance keeps the views it was first
 * bound to.
 */
public final class GalleryStoryLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by its own id under the root rather than taken from rootView, so it is a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout featuredStory;

  @NonNull
  public final ConstraintLayout galleryHeaderContainer;

  @NonNull
  public final ConstraintLayout headerStoryParent;

  @NonNull
  public final ConstraintLayout secondaryStory;

  /**
   * Optional: null whenever no divider_end view exists under the root, so check it before use.
   */
  @Nullable
  public final View endDivider;

  @NonNull
  public final View thumbnailDivider;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final FrameLayout galleryFlag;

  /**
   * Optional like endDivider; its id comes from another package's R class.
   */
  @Nullable
  public final Guideline guideline;

  /**
   * Nested binding over the image_gallery view; that view's own children are reached through it.
   */
  @NonNull
  public final GalleryBinding4 imageGallery;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RecyclerView headlineStories;

  @NonNull
  public final RecyclerView listStories;

  @NonNull
  public final RecyclerView thumbnailStories;

  @NonNull
  public final TimeInfoView timeInfo;

  @NonNull
  public final TimeInfoView timeInfoSecondary;

  /**
   * flag and flagGallery are two separate FlagLabelsBinding instances over different views
   * (tv_flag and tv_flag_gallery_story); they share a type but no views.
   */
  @NonNull
  public final FlagLabelsBinding flag;

  @NonNull
  public final FlagLabelsBinding flagGallery;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final TextView title;

  public GalleryStoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout featuredStory,
      @NonNull ConstraintLayout galleryHeaderContainer, @NonNull ConstraintLayout headerStoryParent,
      @NonNull ConstraintLayout secondaryStory, @Nullable View endDivider,
      @NonNull View thumbnailDivider, @NonNull View verticalDivider,
      @NonNull FrameLayout galleryFlag, @Nullable Guideline guideline,
      @NonNull GalleryBinding4 imageGallery, @NonNull ShapeableImageView image,
      @NonNull RecyclerView headlineStories, @NonNull RecyclerView listStories,
      @NonNull RecyclerView thumbnailStories, @NonNull TimeInfoView timeInfo,
      @NonNull TimeInfoView timeInfoSecondary, @NonNull FlagLabelsBinding flag,
      @NonNull FlagLabelsBinding flagGallery, @NonNull TextView galleryTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.featuredStory = featuredStory;
    this.galleryHeaderContainer = galleryHeaderContainer;
    this.headerStoryParent = headerStoryParent;
    this.secondaryStory = secondaryStory;
    this.endDivider = endDivider;
    this.thumbnailDivider = thumbnailDivider;
    this.verticalDivider = verticalDivider;
    this.galleryFlag = galleryFlag;
    this.guideline = guideline;
    this.imageGallery = imageGallery;
    this.image = image;
    this.headlineStories = headlineStories;
    this.listStories = listStories;
    this.thumbnailStories = thumbnailStories;
    this.timeInfo = timeInfo;
    this.timeInfoSecondary = timeInfoSecondary;
    this.flag = flag;
    this.flagGallery = flagGallery;
    this.galleryTitle = galleryTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryStoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every break out of this labelled block comes right after id is set, so the code after the
    // block names the view whose lookup just returned null.
    missingId: {
      id = R.id.cl_container;
      // The cast throws ClassCastException if the view under this id is of another class; only a
      // null result leads to the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cl_featured_story;
      ConstraintLayout featuredStory = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (featuredStory == null) {
        break missingId;
      }

      id = R.id.cl_header_gallery_story;
      ConstraintLayout galleryHeaderContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (galleryHeaderContainer == null) {
        break missingId;
      }

      id = R.id.cl_header_story_parent;
      ConstraintLayout headerStoryParent = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerStoryParent == null) {
        break missingId;
      }

      id = R.id.cl_secondary_story;
      ConstraintLayout secondaryStory = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryStory == null) {
        break missingId;
      }

      // Optional view, may be null
      View endDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.divider_end);
      // id is set only after the optional divider_end lookup, which never breaks, so an absent
      // divider cannot trigger the exception.
      id = R.id.divider_thumbnail;

      View thumbnailDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnailDivider == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View verticalDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.fl_gallery_flag;
      FrameLayout galleryFlag = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (galleryFlag == null) {
        break missingId;
      }

      // Optional view, may be null
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.guideline);

      // The guideline lookup above also leaves id untouched. Setting it here again makes id name
      // the view being searched.
      id = R.id.image_gallery;
      View imageGallery = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }
      // GalleryBinding4.bind runs only on a view that was found. Any exception it raises is not
      // caught here; it leaves this bind, and the lookups after it never run.
      GalleryBinding4 binding_imageGallery = GalleryBinding4.bind(imageGallery);

      id = R.id.iv_image;
      ShapeableImageView image = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rv_headline_stories;
      RecyclerView headlineStories = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headlineStories == null) {
        break missingId;
      }

      id = R.id.rv_list_stories;
      RecyclerView listStories = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listStories == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail_stories;
      RecyclerView thumbnailStories = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnailStories == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfo = (TimeInfoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.time_info_view2;
      TimeInfoView timeInfoSecondary = (TimeInfoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeInfoSecondary == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View flag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside it is reported
      // instead of any later missing view.
      FlagLabelsBinding binding_flag = FlagLabelsBinding.bind(flag);

      id = R.id.tv_flag_gallery_story;
      View flagGallery = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flagGallery == null) {
        break missingId;
      }
      // A second, independent FlagLabelsBinding over tv_flag_gallery_story; binding the first flag
      // has no effect on this one.
      FlagLabelsBinding binding_flagGallery = FlagLabelsBinding.bind(flagGallery);

      id = R.id.tv_gallery_title;
      TextView galleryTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      // Unlike most ids here, this one comes from another package's R class. The search still runs
      // under the same rootView.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The nested bindings are passed in
      // place of the raw views they wrap. The root cast throws ClassCastException if the top-level
      // view is not a ConstraintLayout.
      return new GalleryStoryLayoutBinding((ConstraintLayout) rootView, container, featuredStory,
          galleryHeaderContainer, headerStoryParent, secondaryStory, endDivider, thumbnailDivider,
          verticalDivider, galleryFlag, guideline, binding_imageGallery, image, headlineStories,
          listStories, thumbnailStories, timeInfo, timeInfoSecondary, binding_flag,
          binding_flagGallery, galleryTitle, title);
    }
    // getResourceName makes the message show the readable name of the missing id rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
