package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the video list item views. container and rootView are the same ConstraintLayout.
 */
public final class VideoListItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final AppCompatImageView icPlay;
    public final ShapeableImageView ivImage;
    public final AppCompatImageView ivOptions;
    public final RecyclerView rvListing;
    public final TimeInfoView timeInfo;
    public final TextView tvTitle;

    public VideoListItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView2, RecyclerView recyclerView, TimeInfoView timeInfoView, TextView textView) {
        this.rootView = constraintLayout;
        this.icPlay = appCompatImageView;
        this.container = constraintLayout2;
        this.ivImage = shapeableImageView;
        this.ivOptions = appCompatImageView2;
        this.rvListing = recyclerView;
        this.timeInfo = timeInfoView;
        this.tvTitle = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in a fixed order with i updated first, so the exception reports the first
     * missing ID. The root is cast to ConstraintLayout only after the play icon is found.
     */
    public static VideoListItemBinding bind(View view) {
        int i = R.id.ic_play;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.iv_image;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
            if (shapeableImageView != null) {
                i = R.id.iv_options;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView2 != null) {
                    i = R.id.rvListing;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.time_info_view;
                        TimeInfoView timeInfoView = (TimeInfoView) ViewBindings.findChildViewById(view, i);
                        if (timeInfoView != null) {
                            // This ID is taken from another package's R class, unlike the other
                            // IDs here.
                            i = com.mibefen.sdk.R.id.tv_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                // constraintLayout is passed twice, for rootView and for
                                // container.
                                return new VideoListItemBinding(constraintLayout, appCompatImageView, constraintLayout, shapeableImageView, appCompatImageView2, recyclerView, timeInfoView, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
