/*
 * Binds a thumbnail stories row: a ConstraintLayout root, stored both as rootView and as
 * container, and a RecyclerView found by rv_thumbnail_stories. A missing RecyclerView raises a
 * NullPointerException with its resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ThumbnailStoriesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView thumbnailStories;

    public ThumbnailStoriesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull RecyclerView thumbnailStories) {
        this.rootView = rootView;
        this.container = container;
        this.thumbnailStories = thumbnailStories;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailStoriesBinding bind(@NonNull View rootView) {
        // Casting first means a wrong root type fails with ClassCastException before the
        // RecyclerView lookup.
        ConstraintLayout root = (ConstraintLayout) rootView;
        RecyclerView thumbnailStories =
            ViewBindings.findChildViewById(rootView, R.id.rv_thumbnail_stories);
        // With only one required child there is no labeled block; this single check throws
        // directly.
        if (thumbnailStories == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.rv_thumbnail_stories)));
        }

        return new ThumbnailStoriesBinding(root, root, thumbnailStories);
    }
}
