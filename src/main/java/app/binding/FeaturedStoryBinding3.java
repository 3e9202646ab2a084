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

/**
 * Holds the featured story section: a lead story with image, description, flag and time info, two
 * RecyclerViews, and a single thumbnail story bound through ImageTimeBinding.
 */
public final class FeaturedStoryBinding3 implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final ShapeableImageView featuredStoryImage;
    public final HtmlTextView featuredStoryDesc;
    public final ConstraintLayout featuredStoryDescLayout;
    public final ConstraintLayout featuredStoryLayout;
    public final TextView featuredStoryTitle;
    public final TagsBinding flag;
    public final ConstraintLayout flagLayout;
    public final Guideline guideline;
    public final Guideline guidelineSecondary;
    public final RecyclerView mediumStories;
    public final ConstraintLayout secondaryStoryLayout;
    public final RecyclerView thumbnailStories;
    public final ImageTimeBinding thumbnailStory;
    public final ConstraintLayout thumbnailStoryLayout;
    public final TimeInfoView timeInfo;

    /**
     * Arguments are positional and differ from the field order. After rootView come
     * featuredStoryLayout, flagLayout, container, secondaryStoryLayout and thumbnailStoryLayout.
     * Swapping two ConstraintLayout arguments still compiles but binds the wrong views.
     */
    public FeaturedStoryBinding3(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, Guideline guideline, Guideline guideline2, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout7, RecyclerView recyclerView, RecyclerView recyclerView2, ImageTimeBinding imageTimeBinding, TimeInfoView timeInfoView, HtmlTextView htmlTextView, TextView textView, TagsBinding tagLabelsBinding) {
        this.rootView = constraintLayout;
        this.featuredStoryLayout = constraintLayout2;
        this.flagLayout = constraintLayout3;
        this.container = constraintLayout4;
        this.secondaryStoryLayout = constraintLayout5;
        this.thumbnailStoryLayout = constraintLayout6;
        this.guideline = guideline;
        this.guidelineSecondary = guideline2;
        this.featuredStoryImage = shapeableImageView;
        this.featuredStoryDescLayout = constraintLayout7;
        this.mediumStories = recyclerView;
        this.thumbnailStories = recyclerView2;
        this.thumbnailStory = imageTimeBinding;
        this.timeInfo = timeInfoView;
        this.featuredStoryDesc = htmlTextView;
        this.featuredStoryTitle = textView;
        this.flag = tagLabelsBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FeaturedStoryBinding3 bind(View view) {
        int i = R.id.cl_featured_story;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.cl_flag;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
                // The root is cast only after the first two lookups have succeeded.
                ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                i = R.id.cl_secondary_story;
                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout4 != null) {
                    i = R.id.cl_thumbnail_story;
                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout5 != null) {
                        // The guidelines are not required and may be null
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, com.mibefen.sdk.R.id.guideline);
                        // Neither guideline lookup assigns i, so neither can be the ID named in
                        // the exception. The first guideline ID also comes from another package's
                        // R class.
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_secondary);
                        i = R.id.iv_featured_story_image;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                        if (shapeableImageView != null) {
                            i = R.id.ll_featured_story_desc;
                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout6 != null) {
                                i = R.id.rv_medium_stories;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                if (recyclerView != null) {
                                    i = R.id.rv_thumbnail_stories;
                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (recyclerView2 != null) {
                                        i = R.id.thumbnail_story;
                                        View thumbnailStoryView = ViewBindings.findChildViewById(view, i);
                                        if (thumbnailStoryView != null) {
                                            // This nested bind runs immediately, before the
                                            // remaining lookups. A missing child inside the
                                            // thumbnail story throws from ImageTimeBinding with
                                            // its own ID.
                                            ImageTimeBinding bind = ImageTimeBinding.bind(thumbnailStoryView);
                                            i = R.id.time_info_view;
                                            TimeInfoView timeInfoView = (TimeInfoView) ViewBindings.findChildViewById(view, i);
                                            if (timeInfoView != null) {
                                                i = R.id.tv_featured_story_desc;
                                                HtmlTextView htmlTextView = (HtmlTextView) ViewBindings.findChildViewById(view, i);
                                                if (htmlTextView != null) {
                                                    i = R.id.tv_featured_story_title;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView != null) {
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
                                                            return new FeaturedStoryBinding3(constraintLayout3, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, guideline, guideline2, shapeableImageView, constraintLayout6, recyclerView, recyclerView2, bind, timeInfoView, htmlTextView, textView, TagsBinding.bind(flagView));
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
        // Reached only when a required lookup returned null, and i holds that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
