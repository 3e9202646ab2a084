/*
 * Wraps one entry of the infinite-scroll listing: a container, an optional divider, a thumbnail, a
 * title and a flag label block. Both inflate overloads end in bind. bind looks views up by id in
 * order and stops at the first required one that is absent, throwing with its resource name. The
 * flag block is an included layout, so it is exposed as its own FlagLabelsBinding rather than as a
 * raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;

/**
 * View binding for layout item_cnar_infinite_scroll_listing, written by hand in the style of the generated bindings.
 */
public final class CnarInfiniteScrollListingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Null when the inflated layout has no divider, so callers must check it before use.
     */
    @Nullable
    public final View divider;

    @NonNull
    public final ShapeableImageView ivCnarInfiniteThumbnail;

    @NonNull
    public final TextView tvCnarInfiniteTitle;

    @NonNull
    public final FlagLabelsBinding tvFlag;

    private CnarInfiniteScrollListingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @Nullable View divider, @NonNull ShapeableImageView ivCnarInfiniteThumbnail, @NonNull TextView tvCnarInfiniteTitle, @NonNull FlagLabelsBinding tvFlag) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.ivCnarInfiniteThumbnail = ivCnarInfiniteThumbnail;
        this.tvCnarInfiniteTitle = tvCnarInfiniteTitle;
        this.tvFlag = tvFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CnarInfiniteScrollListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CnarInfiniteScrollListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cnar_infinite_scroll_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CnarInfiniteScrollListingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.divider;
            // A missing divider is allowed and stored as null. Because the next line reassigns id,
            // the error path never reports the divider.
            View divider = ViewBindings.findChildViewById(rootView, id);
            id = R.id.iv_cnar_infinite_thumbnail;
            ShapeableImageView ivCnarInfiniteThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivCnarInfiniteThumbnail == null) {
                break missingId;
            }
            id = R.id.tv_cnar_infinite_title;
            TextView tvCnarInfiniteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCnarInfiniteTitle == null) {
                break missingId;
            }
            id = R.id.tv_flag;
            // Found as a plain View first, so a missing include is reported by its id before
            // FlagLabelsBinding.bind is called.
            View tvFlagView = ViewBindings.findChildViewById(rootView, id);
            if (tvFlagView == null) {
                break missingId;
            }
            // The included root is wrapped by FlagLabelsBinding.bind, so callers reach the flag
            // views through tvFlag.
            FlagLabelsBinding tvFlag = FlagLabelsBinding.bind(tvFlagView);
            return new CnarInfiniteScrollListingBinding((ConstraintLayout) rootView, container, divider, ivCnarInfiniteThumbnail, tvCnarInfiniteTitle, tvFlag);
        }
        // Reached only after a break, with id holding the container, thumbnail, title or flag id
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
