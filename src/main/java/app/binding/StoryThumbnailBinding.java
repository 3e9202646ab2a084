/*
 * Gives typed access to the five child views of an inflated story thumbnail layout. bind looks
 * each child up by id inside rootView in a fixed order. It either returns a binding holding all
 * five or throws an exception naming the first id that was not found. The root is cast to
 * LinearLayout only after every lookup succeeds.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;

/**
 * Binds a lifestyle section thumbnail story: image (in its container, tapped for the video), play badge, title and category.
 */
public final class StoryThumbnailBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final AppCompatImageView videoBadge;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvCategory;

    /**
     * Private, so bind is the only way to create an instance, and every view stored here has
     * already passed its null check.
     */
    private StoryThumbnailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView videoBadge, @NonNull TextView tvTitle, @NonNull TextView tvCategory) {
        this.rootView = rootView;
        this.container = container;
        this.ivImage = ivImage;
        this.videoBadge = videoBadge;
        this.tvTitle = tvTitle;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryThumbnailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the error message names the
        // view that was not found.
        int id;
        missingId: {
            // The lookup order decides which id is reported: a thumbnail lacking both iv_image and
            // tv_category fails on iv_image.
            id = R.id.fl_image_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ic_play;
            AppCompatImageView videoBadge = ViewBindings.findChildViewById(rootView, id);
            if (videoBadge == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, not the
            // missing-view error, because the cast runs only after all five lookups pass.
            return new StoryThumbnailBinding((LinearLayout) rootView, container, ivImage, videoBadge, tvTitle, tvCategory);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
