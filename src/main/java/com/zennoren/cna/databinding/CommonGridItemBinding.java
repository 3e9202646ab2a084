package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

/**
 * A view binding class for the resource layout/common_grid_item.xml.
 * <p>
 * Provides direct access to the views that have IDs in the corresponding layout file.
 */
public final class CommonGridItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItem;

    @NonNull
    public final ConstraintLayout layoutItem;

    @NonNull
    public final TextView tvDateSeasonEpisode;

    @NonNull
    public final TextView tvTitleItem;

    private CommonGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
            @NonNull ConstraintLayout layoutItem, @NonNull TextView tvDateSeasonEpisode,
            @NonNull TextView tvTitleItem) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.layoutItem = layoutItem;
        this.tvDateSeasonEpisode = tvDateSeasonEpisode;
        this.tvTitleItem = tvTitleItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of this binding class using a LayoutInflater.
     *
     * @param inflater The layout inflater that will be used to inflate the binding class from
     *                 it's associated layout file.
     * @param root     The root view the inflated binding's views should be attached to if
     *                 attachToRoot is set to true. Can be null.
     * @param attachToRoot Whether the inflated binding's root view should be immediately attached
     *                     to the given root view.
     */
    @NonNull
    public static CommonGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached so the layout root is returned. Root supplies only layout
        // params.
        View view = inflater.inflate(R.layout.common_grid_item, root, false);
        // Root must be non-null when attachToRoot is true, or addView throws.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind the binding class to the given root view.
     * <p>
     * Callers should normally use {@link #inflate(LayoutInflater)} or
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     * <p>
     * Only use this method if you expect to handle inflating and attaching the inflated views
     * yourself.
     *
     * @param view The inflated root view for the binding.
     * @return The bound binding class instance.
     */
    @NonNull
    public static CommonGridItemBinding bind(@NonNull View view) {
        // id holds the lookup in progress, so the error names the first view that was absent.
        int id;
        // Lookups run in order, and the first null breaks out to the exception below.
        missingId: {
            id = R.id.iv_item;
            ImageView ivItem = ViewBindings.findChildViewById(view, id);
            if (ivItem == null) {
                break missingId;
            }

            // layoutItem is the root itself, taken by cast with no lookup. It cannot be missing
            // and leaves id unchanged.
            ConstraintLayout layoutItem = (ConstraintLayout) view;

            // A failure here reports tv_date_season_episode, not the root, because id is
            // reassigned before each lookup.
            id = R.id.tv_date_season_episode;
            TextView tvDateSeasonEpisode = ViewBindings.findChildViewById(view, id);
            if (tvDateSeasonEpisode == null) {
                break missingId;
            }

            id = R.id.tv_title_item;
            TextView tvTitleItem = ViewBindings.findChildViewById(view, id);
            if (tvTitleItem == null) {
                break missingId;
            }

            // rootView and layoutItem refer to the same ConstraintLayout.
            return new CommonGridItemBinding((ConstraintLayout) view, ivItem, layoutItem,
                    tvDateSeasonEpisode, tvTitleItem);
        }
        // Turns the numeric ID into its resource name for a readable message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
