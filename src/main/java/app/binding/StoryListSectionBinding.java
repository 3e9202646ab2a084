/*
 * Binds a story section with a header, a label, a more button, a background image and a
 * RecyclerView of stories, plus an optional content holder. bind requires five children and throws
 * naming the first missing one. cl_content_holder is fetched without a check, so its field may be
 * null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class StoryListSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView moreButton;

    /**
     * Null when the bound layout has no cl_content_holder. It is the only nullable field, so it is
     * the only one callers must check.
     */
    @Nullable
    public final ConstraintLayout contentHolder;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final RecyclerView storyList;

    @NonNull
    public final TextView label;

    public StoryListSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView moreButton, @Nullable ConstraintLayout contentHolder,
            @NonNull AppCompatImageView backgroundImage, @NonNull LinearLayout header,
            @NonNull RecyclerView storyList, @NonNull TextView label) {
        this.root = rootView;
        this.moreButton = moreButton;
        this.contentHolder = contentHolder;
        this.backgroundImage = backgroundImage;
        this.header = header;
        this.storyList = storyList;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoryListSectionBinding bind(@NonNull View rootView) {
        // The first missing required child is reported by its resource id.
        int id;
        // A failed required lookup breaks out of this block to the shared throw, carrying the id
        // assigned just before that search.
        missingId: {
            id = R.id.bt_more;
            TextView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            // Optional: not present in every layout variant.
            ConstraintLayout contentHolder = ViewBindings.findChildViewById(rootView, R.id.cl_content_holder);

            // The optional lookup above did not touch id, so the shared throw reports only
            // required children.
            id = R.id.iv_bg;
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.rv_story_listing;
            RecyclerView storyList = ViewBindings.findChildViewById(rootView, id);
            if (storyList == null) {
                break missingId;
            }

            // tv_label is the last required check, so a layout missing it passes all earlier
            // lookups before reaching this throw.
            id = R.id.tv_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs after all five required children are found;
            // contentHolder is passed as found, possibly null.
            return new StoryListSectionBinding((ConstraintLayout) rootView, moreButton,
                    contentHolder, backgroundImage, header, storyList, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
