/*
 * Binds a story list item: a ConstraintLayout root with a play icon, a content image, an options
 * icon and a title. bind resolves the four children in that order, each by ID, and breaks out of
 * the labeled block at the first null. The last ID tried then goes into the exception message. The
 * title ID comes from a library resource class, while the other three come from the app's.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView playIcon;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final AppCompatImageView optionsIcon;

    @NonNull
    public final TextView title;

    public StoryItemBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatImageView playIcon,
            @NonNull final ShapeableImageView image,
            @NonNull final AppCompatImageView optionsIcon,
            @NonNull final TextView title) {
        this.root = root;
        this.playIcon = playIcon;
        this.image = image;
        this.optionsIcon = optionsIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoryItemBinding bind(@NonNull final View rootView) {
        // Tracks the ID being looked up, so the message after the block names the one that failed.
        int id;
        missingId: {
            id = R.id.ic_play;
            final AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) break missingId;

            // The image is found under iv_content and is assigned as a ShapeableImageView. The
            // generic lookup is cast to the target type on assignment, so another view class with
            // this ID throws ClassCastException.
            id = R.id.iv_content;
            final ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            id = R.id.iv_options;
            final AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionsIcon == null) break missingId;

            // The title ID comes from the library's resource class rather than the app's, so the
            // layout must use that library ID for the title.
            id = com.mibefen.sdk.R.id.tv_title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            // Reached only after all four lookups returned non-null. The root cast to
            // ConstraintLayout is done last.
            return new StoryItemBinding((ConstraintLayout) rootView, playIcon, image, optionsIcon,
                    title);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // Example: with the icons and image present but no tv_title, id holds the library's
        // tv_title here, and that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
