/*
 * Binds a story item whose LinearLayout root holds a ConstraintLayout content area with image,
 * play and options icons, a time info view, a flag and a title. bind looks up each required child
 * in order, casts the root to fill storyContainer, and wraps the flag view in a nested
 * FlagBinding. The first absent id aborts with a NullPointerException naming it. storyContainer
 * and rootLayout are the same root object, while contentLayout is a separate child found by its
 * own id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class TodayStoryBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final View divider;

    /**
     * A ConstraintLayout Guideline, found among the root's descendants like the other views.
     */
    public final Guideline topGuideline;

    public final AppCompatImageView playIcon;

    public final LinearLayout storyContainer;

    public final ConstraintLayout contentLayout;

    public final ShapeableImageView image;

    public final AppCompatImageView options;

    public final TimeInfoView timeInfo;

    /**
     * Nested binding built from the tv_flag view; the view itself is not kept as a field.
     */
    public final FlagBinding flag;

    public final TextView title;

    /**
     * Assigns every argument directly; nothing here rejects null.
     */
    public TodayStoryBinding(LinearLayout rootLayout, View divider, Guideline topGuideline,
            AppCompatImageView playIcon, LinearLayout storyContainer, ConstraintLayout contentLayout,
            ShapeableImageView image, AppCompatImageView options, TimeInfoView timeInfo, FlagBinding flag,
            TextView title) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.topGuideline = topGuideline;
        this.playIcon = playIcon;
        this.storyContainer = storyContainer;
        this.contentLayout = contentLayout;
        this.image = image;
        this.options = options;
        this.timeInfo = timeInfo;
        this.flag = flag;
        this.title = title;
    }

    public static TodayStoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.ic_play;
            AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }
            // Cast after three successful lookups: a root that is not a LinearLayout fails here
            // with ClassCastException before contentLayout is looked up.
            LinearLayout storyContainer = (LinearLayout) rootView;

            // Unlike StoryItemBinding2, contentLayout here is a child found by id, not the root.
            id = R.id.item_cna_today_story_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_options;
            AppCompatImageView options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.time_info_view;
            TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
            if (timeInfo == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            // Typed only as View because it is handed on to FlagBinding.bind, which receives it
            // only after this null check.
            View flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }
            // Any exception from FlagBinding.bind propagates out of this method, and in that case
            // title is never checked.
            FlagBinding binding_flag = FlagBinding.bind(flag);

            id = com.mibefen.sdk.R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new TodayStoryBinding((LinearLayout) rootView, divider, topGuideline, playIcon,
                storyContainer, contentLayout, image, options, timeInfo, binding_flag, title);
        }
        // For example, if every view up to time_info_view exists but tv_flag does not, id holds
        // R.id.tv_flag, and FlagBinding.bind is never called.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the return type to LinearLayout; the result is the same object as storyContainer
     * when built by bind.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
