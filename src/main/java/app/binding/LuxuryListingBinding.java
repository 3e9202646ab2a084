/*
 * Binds a listing section made of a background image, a RecyclerView of stories, and a label that
 * is itself an included layout with its own binding. bind finds each child by id, nests
 * DividerNameBinding for the label, and throws naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class LuxuryListingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView backgroundColorImage;

    @NonNull
    public final RecyclerView storyList;

    /**
     * A nested binding rather than a View; it is built from the child found under
     * tv_luxury_item_label.
     */
    @NonNull
    public final DividerNameBinding luxuryItemLabel;

    public LuxuryListingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backgroundColorImage, @NonNull RecyclerView storyList,
            @NonNull DividerNameBinding luxuryItemLabel) {
        this.root = rootView;
        this.backgroundColorImage = backgroundColorImage;
        this.storyList = storyList;
        this.luxuryItemLabel = luxuryItemLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LuxuryListingBinding bind(@NonNull View rootView) {
        // The first missing required child is reported by its resource id.
        int id;
        missingId: {
            id = R.id.iv_bg_color;
            AppCompatImageView backgroundColorImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundColorImage == null) {
                break missingId;
            }

            id = R.id.rv_story_listing;
            RecyclerView storyList = ViewBindings.findChildViewById(rootView, id);
            if (storyList == null) {
                break missingId;
            }

            id = R.id.tv_luxury_item_label;
            // Looked up as a plain View because only its presence is checked here; its typed
            // wrapper comes from DividerNameBinding.bind below.
            View luxuryItemLabel = ViewBindings.findChildViewById(rootView, id);
            if (luxuryItemLabel == null) {
                break missingId;
            }
            // Runs only after the label view is known to exist. Any exception the nested bind
            // throws propagates out of this method directly rather than through the missing-id
            // path.
            DividerNameBinding binding_luxuryItemLabel = DividerNameBinding.bind(luxuryItemLabel);

            return new LuxuryListingBinding((ConstraintLayout) rootView, backgroundColorImage,
                    storyList, binding_luxuryItemLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
