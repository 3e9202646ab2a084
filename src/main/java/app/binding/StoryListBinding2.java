/*
 * Binds a story list layout made of four nested ConstraintLayouts, a ShapeableImageView, a
 * RecyclerView, a Guideline, a TimeInfoView, description and title texts, and two included
 * sub-layouts, all under a ConstraintLayout root. bind looks up twelve children in a fixed order.
 * For thumbnail_story and tv_flag, it passes the found view to ImageTimeBinding.bind or
 * FlagLabelsBinding2.bind and keeps the nested binding. The first absent id ends the walk with a
 * NullPointerException naming it, so a returned binding has all thirteen fields set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoryListBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout clHeaderStory;

    public final ConstraintLayout clSecondaryStory;

    public final ConstraintLayout clThumbnailStory;

    public final ConstraintLayout clTitle;

    public final ShapeableImageView ivHeaderStory;

    public final RecyclerView rvListStories;

    /**
     * The Guideline only positions other ConstraintLayout children and draws nothing.
     */
    public final Guideline splitGuideline;

    /**
     * Holds the nested binding built from the thumbnail_story view, not the view itself.
     */
    public final ImageTimeBinding thumbnailStory;

    public final TimeInfoView timeInfoView;

    public final HtmlTextView tvDescription;

    /**
     * Despite the tv prefix this is a FlagLabelsBinding2 built from whatever view carries tv_flag;
     * it is not a TextView.
     */
    public final FlagLabelsBinding2 tvFlag;

    public final TextView tvTitle;

    public StoryListBinding2(ConstraintLayout root,
            ConstraintLayout clHeaderStory,
            ConstraintLayout clSecondaryStory,
            ConstraintLayout clThumbnailStory,
            ConstraintLayout clTitle,
            ShapeableImageView ivHeaderStory,
            RecyclerView rvListStories,
            Guideline splitGuideline,
            ImageTimeBinding thumbnailStory,
            TimeInfoView timeInfoView,
            HtmlTextView tvDescription,
            FlagLabelsBinding2 tvFlag,
            TextView tvTitle) {
        this.root = root;
        this.clHeaderStory = clHeaderStory;
        this.clSecondaryStory = clSecondaryStory;
        this.clThumbnailStory = clThumbnailStory;
        this.clTitle = clTitle;
        this.ivHeaderStory = ivHeaderStory;
        this.rvListStories = rvListStories;
        this.splitGuideline = splitGuideline;
        this.thumbnailStory = thumbnailStory;
        this.timeInfoView = timeInfoView;
        this.tvDescription = tvDescription;
        this.tvFlag = tvFlag;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView is a ConstraintLayout with all twelve ids below it. A view of the
     * wrong class under an id fails its assignment with ClassCastException instead of reaching the
     * missing-view message.
     */
    public static StoryListBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cl_header_story;
            ConstraintLayout clHeaderStory = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderStory == null) {
                break missingId;
            }

            id = R.id.cl_secondary_story;
            ConstraintLayout clSecondaryStory = ViewBindings.findChildViewById(rootView, id);
            if (clSecondaryStory == null) {
                break missingId;
            }

            id = R.id.cl_thumbnail_story;
            ConstraintLayout clThumbnailStory = ViewBindings.findChildViewById(rootView, id);
            if (clThumbnailStory == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_header_story;
            ShapeableImageView ivHeaderStory = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderStory == null) {
                break missingId;
            }

            id = R.id.rv_list_stories;
            RecyclerView rvListStories = ViewBindings.findChildViewById(rootView, id);
            if (rvListStories == null) {
                break missingId;
            }

            id = R.id.split_guideline;
            Guideline splitGuideline = ViewBindings.findChildViewById(rootView, id);
            if (splitGuideline == null) {
                break missingId;
            }

            id = R.id.thumbnail_story;
            View thumbnailStory = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailStory == null) {
                break missingId;
            }
            // Any exception from the nested bind is not caught here and propagates at once, before
            // time_info_view and the later ids are checked.
            ImageTimeBinding bindingThumbnailStory = ImageTimeBinding.bind(thumbnailStory);

            id = R.id.time_info_view;
            TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
            if (timeInfoView == null) {
                break missingId;
            }

            id = R.id.tv_description;
            HtmlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            View tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }
            // Same pattern as thumbnail_story: the raw view only serves to build the nested
            // binding and is not stored.
            FlagLabelsBinding2 bindingTvFlag = FlagLabelsBinding2.bind(tvFlag);

            // This tv_title id comes from com.mibefen.sdk.R; all other ids here use the imported
            // com.zennoren.R.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must follow the constructor, with the nested bindings in the
            // thumbnailStory and tvFlag slots. The four ConstraintLayouts share a type, so
            // misordering them would compile without error.
            return new StoryListBinding2((ConstraintLayout) rootView, clHeaderStory, clSecondaryStory,
                    clThumbnailStory, clTitle, ivHeaderStory, rvListStories, splitGuideline,
                    bindingThumbnailStory, timeInfoView, tvDescription, bindingTvFlag, tvTitle);
        }
        // Example: if cl_title is absent, the three cl_ lookups before it succeed and id stays
        // R.id.cl_title. Nothing after it runs, and the message ends in id/cl_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
