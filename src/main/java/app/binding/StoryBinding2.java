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

/**
 * Holds a numbered story row with position text, title, image, time info and an options button.
 */
public final class StoryBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;
    public final View divider;
    public final ShapeableImageView ivContent;
    public final AppCompatImageView ivOptions;
    public final TimeInfoView timeInfo;
    public final TextView tvPosition;
    public final TextView tvTitle;

    public StoryBinding2(ConstraintLayout constraintLayout, View view, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, TimeInfoView timeInfoView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.ivContent = shapeableImageView;
        this.ivOptions = appCompatImageView;
        this.timeInfo = timeInfoView;
        this.tvPosition = textView;
        this.tvTitle = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The divider is found by R.id.div, not R.id.divider, and is kept as a plain View, so any view
     * type fits. i is set before each lookup so the exception names the first missing ID.
     */
    public static StoryBinding2 bind(View view) {
        int i = R.id.div;
        View dividerView = ViewBindings.findChildViewById(view, i);
        if (dividerView != null) {
            i = R.id.iv_content;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
            if (shapeableImageView != null) {
                i = R.id.iv_options;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    i = R.id.time_info_view;
                    TimeInfoView timeInfoView = (TimeInfoView) ViewBindings.findChildViewById(view, i);
                    if (timeInfoView != null) {
                        i = R.id.tv_position;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // The title ID comes from another package's R class.
                            i = com.mibefen.sdk.R.id.tv_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                return new StoryBinding2((ConstraintLayout) view, dividerView, shapeableImageView, appCompatImageView, timeInfoView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
