/*
 * Binds a ConstraintLayout story row with a divider, a content image, an options image, a
 * TimeInfoView, position text and title text. bind looks up the six children by ID and returns a
 * binding only if all are present; otherwise it throws with the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Filled from the ID div, so the layout's divider element must carry that ID rather than
     * divider.
     */
    public final View divider;
    public final ShapeableImageView ivContent;
    public final AppCompatImageView ivOptions;
    public final TimeInfoView timeInfo;
    public final TextView tvPosition;
    public final TextView tvTitle;

    public StoryBinding2(ConstraintLayout rootView, View divider, ShapeableImageView ivContent, AppCompatImageView ivOptions, TimeInfoView timeInfo, TextView tvPosition, TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivContent = ivContent;
        this.ivOptions = ivOptions;
        this.timeInfo = timeInfo;
        this.tvPosition = tvPosition;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookup order is div, iv_content, iv_options, time_info_view, tv_position, tv_title, and
     * i is updated before each lookup. If div and iv_content exist but iv_options does not, the
     * message names iv_options and nothing later is searched.
     */
    public static StoryBinding2 bind(View view) {
        int i = R.id.div;
        View dividerView = ViewBindings.findChildViewById(view, i);
        if (dividerView != null) {
            i = R.id.iv_content;
            ShapeableImageView ivContent = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
            if (ivContent != null) {
                i = R.id.iv_options;
                AppCompatImageView ivOptions = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (ivOptions != null) {
                    i = R.id.time_info_view;
                    TimeInfoView timeInfo = (TimeInfoView) ViewBindings.findChildViewById(view, i);
                    if (timeInfo != null) {
                        i = R.id.tv_position;
                        TextView tvPosition = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvPosition != null) {
                            // tv_title comes from a separate R class, unlike the other IDs here.
                            i = com.mibefen.sdk.R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tvTitle != null) {
                                // The root is cast to ConstraintLayout only once every child is
                                // found.
                                return new StoryBinding2((ConstraintLayout) view, dividerView, ivContent, ivOptions, timeInfo, tvPosition, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
