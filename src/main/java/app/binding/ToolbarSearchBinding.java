/*
 * Binds a search toolbar whose ConstraintLayout root holds a divider and back, search and setting
 * icons. The root is also exposed as container. bind checks the four children in that order and
 * throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final AppCompatImageView ivSetting;

    /**
     * Same object as rootView. bind fills it from the cast root, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    public ToolbarSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSearch,
            @NonNull AppCompatImageView ivSetting, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivSetting = ivSetting;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The divider is required here and checked first, unlike the optional divider in
            // ListItemDividerBinding.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            AppCompatImageView ivSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            // The same cast root fills both rootView and container. A root of another type throws
            // ClassCastException.
            return new ToolbarSearchBinding((ConstraintLayout) rootView, divider, ivBack, ivSearch,
                    ivSetting, (ConstraintLayout) rootView);
        }
        // Reached only when one of the four lookups returned null, with id set to that child's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
