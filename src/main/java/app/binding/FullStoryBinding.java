/*
 * Maps a story layout's views onto typed final fields. bind casts rootView to ConstraintLayout,
 * then looks up four required children by id in a fixed order. If all are found, it builds the
 * binding; at the first child it cannot find, it leaves the labelled block and throws with that
 * child's resource name. getRoot returns the same root that bind received.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.LikesView;

public final class FullStoryBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Refers to the same object as root, because bind fills both from the one rootView.
     */
    public final ConstraintLayout container;

    public final AppCompatImageView categories;

    public final AppCompatImageView share;

    public final AppCompatTextView fullStory;

    public final LikesView likes;

    public FullStoryBinding(ConstraintLayout root, ConstraintLayout container,
            AppCompatImageView categories, AppCompatImageView share, AppCompatTextView fullStory,
            LikesView likes) {
        this.root = root;
        this.container = container;
        this.categories = categories;
        this.share = share;
        this.fullStory = fullStory;
        this.likes = likes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FullStoryBinding bind(View rootView) {
        int id;
        // The label and the String after this block share the name missingId without clashing,
        // because Java keeps labels apart from variables. Each break jumps past the block with id
        // still set to the lookup that failed.
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException rather than the missing-id message.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.iv_categories;
            AppCompatImageView categories = ViewBindings.findChildViewById(rootView, id);
            if (categories == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tv_full_story;
            AppCompatTextView fullStory = ViewBindings.findChildViewById(rootView, id);
            if (fullStory == null) {
                break missingId;
            }

            id = R.id.view_like;
            LikesView likes = ViewBindings.findChildViewById(rootView, id);
            if (likes == null) {
                break missingId;
            }

            return new FullStoryBinding((ConstraintLayout) rootView, container, categories, share, fullStory, likes);
        }
        // Example: if iv_share is absent, id still holds R.id.iv_share, so the message ends in
        // id/iv_share. Only the first missing view is ever named, even if later ones are missing
        // too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
