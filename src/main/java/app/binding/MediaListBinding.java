/*
 * Binds a media list section: a ConstraintLayout root with a RecyclerView, a title, a divider and
 * an item layout that is itself bound through TimeInfoItemBinding. bind checks four child ids in
 * order and throws a NullPointerException naming the first that finds nothing. The nested binding
 * is created only after all four views are found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class MediaListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView mediaList;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    /**
     * Nested binding over the v_item_layout child; the item's own views are reached through it.
     */
    @NonNull
    public final TimeInfoItemBinding itemLayout;

    public MediaListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView mediaList, @NonNull TextView title, @NonNull View divider,
            @NonNull TimeInfoItemBinding itemLayout) {
        this.rootView = rootView;
        this.mediaList = mediaList;
        this.title = title;
        this.divider = divider;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_media;
            RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
            if (mediaList != null) {
                // The title id comes from com.mibefen.sdk.R while the others use
                // com.zennoren.R, so the layout must declare that exact id.
                id = com.mibefen.sdk.R.id.tv_title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.v_divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.v_item_layout;
                        View itemLayout = ViewBindings.findChildViewById(rootView, id);
                        if (itemLayout != null) {
                            // TimeInfoItemBinding.bind runs last, after every outer lookup has
                            // succeeded, so a failure at this point cannot come from this layout's
                            // own ids.
                            TimeInfoItemBinding itemLayoutBinding = TimeInfoItemBinding.bind(itemLayout);
                            return new MediaListBinding((ConstraintLayout) rootView, mediaList, title, divider, itemLayoutBinding);
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, with v_divider absent, the item layout is never looked up and the message
        // names v_divider.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
