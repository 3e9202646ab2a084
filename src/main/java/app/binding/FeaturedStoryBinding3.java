/*
 * Binds a ConstraintLayout root that holds a featured story (image, title, HTML description, time
 * info and flag), secondary and thumbnail story areas, and two RecyclerViews of medium and
 * thumbnail stories. bind checks each required child in a fixed order and keeps the current ID in
 * i, so a failure names the first missing one. Two children are wrapped in nested bindings,
 * thumbnail_story through ImageTimeBinding and tv_flag through TagsBinding, and their bind calls
 * run as part of this one. The two guidelines are the only references that may be null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeaturedStoryBinding3 implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final ShapeableImageView featuredStoryImage;
    public final HtmlTextView featuredStoryDesc;
    public final ConstraintLayout featuredStoryDescLayout;
    public final ConstraintLayout featuredStoryLayout;
    public final TextView featuredStoryTitle;
    /**
     * Holds the nested binding built from the tv_flag view, not the view itself; its own children
     * are reached through it.
     */
    public final TagsBinding flag;
    public final ConstraintLayout flagLayout;
    public final Guideline guideline;
    public final Guideline guidelineSecondary;
    public final RecyclerView mediumStories;
    public final ConstraintLayout secondaryStoryLayout;
    public final RecyclerView thumbnailStories;
    /**
     * Holds the nested binding that ImageTimeBinding.bind builds from the thumbnail_story view.
     */
    public final ImageTimeBinding thumbnailStory;
    public final ConstraintLayout thumbnailStoryLayout;
    public final TimeInfoView timeInfo;

    /**
     * Parameter order differs from field order: after rootView come featuredStoryLayout,
     * flagLayout and then container. Because the five ConstraintLayout parameters share a type,
     * passing them in the wrong order compiles without error but assigns the wrong layouts.
     */
    public FeaturedStoryBinding3(ConstraintLayout rootView, ConstraintLayout featuredStoryLayout, ConstraintLayout flagLayout, ConstraintLayout container, ConstraintLayout secondaryStoryLayout, ConstraintLayout thumbnailStoryLayout, Guideline guideline, Guideline guidelineSecondary, ShapeableImageView featuredStoryImage, ConstraintLayout featuredStoryDescLayout, RecyclerView mediumStories, RecyclerView thumbnailStories, ImageTimeBinding thumbnailStory, TimeInfoView timeInfo, HtmlTextView featuredStoryDesc, TextView featuredStoryTitle, TagsBinding flag) {
        this.rootView = rootView;
        this.featuredStoryLayout = featuredStoryLayout;
        this.flagLayout = flagLayout;
        this.container = container;
        this.secondaryStoryLayout = secondaryStoryLayout;
        this.thumbnailStoryLayout = thumbnailStoryLayout;
        this.guideline = guideline;
        this.guidelineSecondary = guidelineSecondary;
        this.featuredStoryImage = featuredStoryImage;
        this.featuredStoryDescLayout = featuredStoryDescLayout;
        this.mediumStories = mediumStories;
        this.thumbnailStories = thumbnailStories;
        this.thumbnailStory = thumbnailStory;
        this.timeInfo = timeInfo;
        this.featuredStoryDesc = featuredStoryDesc;
        this.featuredStoryTitle = featuredStoryTitle;
        this.flag = flag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookup order is cl_featured_story, cl_flag, cl_secondary_story, cl_thumbnail_story, the two
     * guidelines, iv_featured_story_image, ll_featured_story_desc, rv_medium_stories,
     * rv_thumbnail_stories, thumbnail_story, time_info_view, tv_featured_story_desc,
     * tv_featured_story_title and tv_flag. Only the first missing required ID in that order is
     * ever reported.
     */
    public static FeaturedStoryBinding3 bind(View view) {
        int i = R.id.cl_featured_story;
        ConstraintLayout featuredStoryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (featuredStoryLayout != null) {
            i = R.id.cl_flag;
            ConstraintLayout flagLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (flagLayout != null) {
                // The root is cast only after two lookups succeed. A missing cl_featured_story or
                // cl_flag is therefore reported first as a NullPointerException, and a root that
                // is not a ConstraintLayout fails here with a ClassCastException.
                ConstraintLayout rootView = (ConstraintLayout) view;
                i = R.id.cl_secondary_story;
                ConstraintLayout secondaryStoryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (secondaryStoryLayout != null) {
                    i = R.id.cl_thumbnail_story;
                    ConstraintLayout thumbnailStoryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (thumbnailStoryLayout != null) {
                        // The guidelines are not required and may be null
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, com.mibefen.sdk.R.id.guideline);
                        Guideline guidelineSecondary = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_secondary);
                        i = R.id.iv_featured_story_image;
                        ShapeableImageView featuredStoryImage = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                        if (featuredStoryImage != null) {
                            i = R.id.ll_featured_story_desc;
                            ConstraintLayout featuredStoryDescLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (featuredStoryDescLayout != null) {
                                i = R.id.rv_medium_stories;
                                RecyclerView mediumStories = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                if (mediumStories != null) {
                                    i = R.id.rv_thumbnail_stories;
                                    RecyclerView thumbnailStories = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (thumbnailStories != null) {
                                        i = R.id.thumbnail_story;
                                        // Fetched as a plain View because it is passed to
                                        // ImageTimeBinding.bind rather than stored directly.
                                        View thumbnailStoryView = ViewBindings.findChildViewById(view, i);
                                        if (thumbnailStoryView != null) {
                                            // This nested bind runs before time_info_view is
                                            // checked. Any exception it throws propagates ahead of
                                            // a missing time_info_view, tv_featured_story_desc or
                                            // tv_featured_story_title.
                                            ImageTimeBinding thumbnailStory = ImageTimeBinding.bind(thumbnailStoryView);
                                            i = R.id.time_info_view;
                                            TimeInfoView timeInfo = (TimeInfoView) ViewBindings.findChildViewById(view, i);
                                            if (timeInfo != null) {
                                                i = R.id.tv_featured_story_desc;
                                                // The view under tv_featured_story_desc must be an
                                                // HtmlTextView or a subclass, or this cast throws a
                                                // ClassCastException.
                                                HtmlTextView featuredStoryDesc = (HtmlTextView) ViewBindings.findChildViewById(view, i);
                                                if (featuredStoryDesc != null) {
                                                    i = R.id.tv_featured_story_title;
                                                    TextView featuredStoryTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (featuredStoryTitle != null) {
                                                        // The flag view is wrapped in TagsBinding, not
                                                        // FlagLabelsBinding as in the list items, so its
                                                        // layout must suit TagsBinding.bind.
                                                        i = R.id.tv_flag;
                                                        View flagView = ViewBindings.findChildViewById(view, i);
                                                        if (flagView != null) {
                                                            // The root is passed both as rootView and as
                                                            // container. TagsBinding.bind runs only here,
                                                            // after every other lookup, so its failures surface
                                                            // last.
                                                            return new FeaturedStoryBinding3(rootView, featuredStoryLayout, flagLayout, rootView, secondaryStoryLayout, thumbnailStoryLayout, guideline, guidelineSecondary, featuredStoryImage, featuredStoryDescLayout, mediumStories, thumbnailStories, thumbnailStory, timeInfo, featuredStoryDesc, featuredStoryTitle, TagsBinding.bind(flagView));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed required lookup. getResourceName turns the ID held in i into its
        // resource name; for example, a missing rv_thumbnail_stories after rv_medium_stories was
        // found puts rv_thumbnail_stories in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
