/*
 * Binds a ConstraintLayout video list item with a play icon, an image, an options icon, a
 * RecyclerView, a TimeInfoView and a title. bind needs all six children and fails with the first
 * missing ID.
 */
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

public final class VideoListItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final AppCompatImageView icPlay;
    public final ShapeableImageView ivImage;
    public final AppCompatImageView ivOptions;
    public final RecyclerView rvListing;
    public final TimeInfoView timeInfo;
    public final TextView tvTitle;

    /**
     * The parameter order puts icPlay before container, unlike the field order. The
     * ConstraintLayout parameters rootView and container share a type, as do the
     * AppCompatImageView parameters icPlay and ivOptions, so swapping either pair compiles but
     * assigns the wrong fields.
     */
    public VideoListItemBinding(ConstraintLayout rootView, AppCompatImageView icPlay, ConstraintLayout container, ShapeableImageView ivImage, AppCompatImageView ivOptions, RecyclerView rvListing, TimeInfoView timeInfo, TextView tvTitle) {
        this.rootView = rootView;
        this.icPlay = icPlay;
        this.container = container;
        this.ivImage = ivImage;
        this.ivOptions = ivOptions;
        this.rvListing = rvListing;
        this.timeInfo = timeInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookup order is ic_play, iv_image, iv_options, rvListing, time_info_view, tv_title, each
     * nested inside the previous check, with i set before each call. For example, if rvListing is
     * absent, the exception names rvListing and time_info_view and tv_title are skipped.
     */
    public static VideoListItemBinding bind(View view) {
        int i = R.id.ic_play;
        AppCompatImageView icPlay = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (icPlay != null) {
            // The root is cast right after the first lookup succeeds. A missing ic_play is still
            // reported first, but a root that is not a ConstraintLayout throws a
            // ClassCastException before any later child is checked.
            ConstraintLayout rootView = (ConstraintLayout) view;
            i = R.id.iv_image;
            ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
            if (ivImage != null) {
                i = R.id.iv_options;
                AppCompatImageView ivOptions = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (ivOptions != null) {
                    // This ID is camelCase, unlike the others in this bind.
                    i = R.id.rvListing;
                    RecyclerView rvListing = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (rvListing != null) {
                        i = R.id.time_info_view;
                        TimeInfoView timeInfo = (TimeInfoView) ViewBindings.findChildViewById(view, i);
                        if (timeInfo != null) {
                            // tv_title comes from a separate R class, unlike the other IDs.
                            i = com.mibefen.sdk.R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tvTitle != null) {
                                // The root view is passed twice, for rootView and for
                                // container.
                                return new VideoListItemBinding(rootView, icPlay, rootView, ivImage, ivOptions, rvListing, timeInfo, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
