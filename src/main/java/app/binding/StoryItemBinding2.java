/*
 * Binds a story list item: an image, a play icon, an options icon, category and title texts, and a
 * bottom line view under a ConstraintLayout root. bind checks the children in order and casts the
 * root right after the first lookup. It throws a NullPointerException naming the first absent id.
 * contentLayout and rootLayout end up as the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoryItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView icPlay;

    public final ConstraintLayout contentLayout;

    public final ShapeableImageView ivImage;

    public final AppCompatImageView options;

    public final TextView tvCategory;

    public final TextView tvTitle;

    public final View bottomLine;

    /**
     * Stores the eight references unchanged; only bind guarantees that they are non-null.
     */
    public StoryItemBinding2(ConstraintLayout rootLayout, AppCompatImageView icPlay,
            ConstraintLayout contentLayout, ShapeableImageView ivImage, AppCompatImageView options,
            TextView tvCategory, TextView tvTitle, View bottomLine) {
        this.rootLayout = rootLayout;
        this.icPlay = icPlay;
        this.contentLayout = contentLayout;
        this.ivImage = ivImage;
        this.options = options;
        this.tvCategory = tvCategory;
        this.tvTitle = tvTitle;
        this.bottomLine = bottomLine;
    }

    public static StoryItemBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ic_play;
            AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
            if (icPlay == null) {
                break missingId;
            }
            // Placed after the ic_play lookup, so an absent play icon is reported before a wrong
            // root type; past that point, a non-ConstraintLayout root throws ClassCastException
            // before iv_image is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.iv_image;
            // The generic lookup casts to ShapeableImageView on assignment, so a view with this id
            // but of another class throws ClassCastException instead of taking the missing-id
            // path.
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_options;
            AppCompatImageView options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            // tv_title comes from a different R class than the ids around it.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_category_bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            return new StoryItemBinding2((ConstraintLayout) rootView, icPlay, contentLayout, ivImage,
                options, tvCategory, tvTitle, bottomLine);
        }
        // If ic_play, iv_image and iv_options exist but tv_category does not, id holds
        // R.id.tv_category here, and tv_title and the bottom line are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
