/*
 * Binds a LinearLayout story list item that holds a divider, a top guideline, a play icon, a
 * content ConstraintLayout, an image, an options icon, a TimeInfoView, a flag area and a title.
 * bind checks each child by ID, wraps the flag area in a FlagLabelsBinding, and passes the root
 * itself as both rootView and container. Every field, the guideline included, is required.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryListItemBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout container;
    public final View divider;
    public final Guideline guidelineTop;
    public final ConstraintLayout itemBrandStudioContent;
    public final AppCompatImageView icPlay;
    public final ShapeableImageView ivImage;
    public final AppCompatImageView ivOptions;
    public final TimeInfoView timeInfo;
    /**
     * Holds the FlagLabelsBinding built from the tv_flag view, so its seven labels are reached
     * through it.
     */
    public final FlagLabelsBinding tvFlag;
    public final TextView tvTitle;

    /**
     * The parameters follow neither field order nor lookup order: rootView, divider, guidelineTop,
     * icPlay, container, itemBrandStudioContent, ivImage, ivOptions, timeInfo, tvFlag, tvTitle.
     * The two LinearLayout parameters share a type, as do the two AppCompatImageView parameters,
     * so swapping either pair compiles but assigns the wrong fields.
     */
    public StoryListItemBinding(LinearLayout linearLayout, View view, Guideline guideline, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView2, TimeInfoView timeInfoView, FlagLabelsBinding flagLabelsBinding, TextView textView) {
        this.rootView = linearLayout;
        this.divider = view;
        this.guidelineTop = guideline;
        this.icPlay = appCompatImageView;
        this.container = linearLayout2;
        this.itemBrandStudioContent = constraintLayout;
        this.ivImage = shapeableImageView;
        this.ivOptions = appCompatImageView2;
        this.timeInfo = timeInfoView;
        this.tvFlag = flagLabelsBinding;
        this.tvTitle = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static StoryListItemBinding bind(View view) {
        int i = R.id.divider;
        View dividerView = ViewBindings.findChildViewById(view, i);
        if (dividerView != null) {
            i = R.id.guideline_top;
            // Required here, unlike the guidelines in FeaturedStoryBinding3, so a missing
            // guideline_top throws.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guideline != null) {
                i = R.id.ic_play;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    // The cast comes after three lookups, so a missing divider, guideline_top or
                    // ic_play is reported before a wrong root type can throw a ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R.id.item_brand_studio_secondary_list_story_content;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = R.id.iv_image;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                        if (shapeableImageView != null) {
                            i = R.id.iv_options;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView2 != null) {
                                i = R.id.time_info_view;
                                TimeInfoView timeInfoView = (TimeInfoView) ViewBindings.findChildViewById(view, i);
                                if (timeInfoView != null) {
                                    i = R.id.tv_flag;
                                    View flagView = ViewBindings.findChildViewById(view, i);
                                    if (flagView != null) {
                                        // This nested bind runs before tv_title is looked up. If
                                        // the flag layout lacks any of its seven labels,
                                        // FlagLabelsBinding throws naming that label, and a
                                        // missing tv_title is never reached.
                                        FlagLabelsBinding bind = FlagLabelsBinding.bind(flagView);
                                        // tv_title comes from a separate R class, unlike the other
                                        // IDs.
                                        i = com.mibefen.sdk.R.id.tv_title;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            // linearLayout appears twice, filling both rootView
                                            // and container.
                                            return new StoryListItemBinding(linearLayout, dividerView, guideline, appCompatImageView, linearLayout, constraintLayout, shapeableImageView, appCompatImageView2, timeInfoView, bind, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
