/*
 * Binds the title row of a category item: an options icon, a category label, a tvCiaDesign image
 * view, a title and a bottom line, all under a ConstraintLayout root. That root is also exposed as
 * container. bind casts the root first, then looks up the five children in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView. bind casts the root instead of searching for it, because it is the
     * root and not a child.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView ivOptions;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final AppCompatImageView tvCiaDesign;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewCategoryBottomLine;

    public ItemCategoryTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivOptions,
            @NonNull TextView tvCategory, @NonNull AppCompatImageView tvCiaDesign,
            @NonNull TextView tvTitle, @NonNull View viewCategoryBottomLine) {
        this.rootView = rootView;
        this.container = container;
        this.ivOptions = ivOptions;
        this.tvCategory = tvCategory;
        this.tvCiaDesign = tvCiaDesign;
        this.tvTitle = tvTitle;
        this.viewCategoryBottomLine = viewCategoryBottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Done before any lookup and without setting id. A root that is not a ConstraintLayout
            // fails here with ClassCastException, before any child is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.iv_options;
            AppCompatImageView ivOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOptions == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_cia_design;
            AppCompatImageView tvCiaDesign = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvCiaDesign == null) {
                break missingId;
            }

            // The title ID is read from the com.mibefen.sdk R class, while the other lookups use
            // the app's R.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_category_bottom_line;
            View viewCategoryBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewCategoryBottomLine == null) {
                break missingId;
            }

            // rootView and container both receive the same cast root.
            return new ItemCategoryTitleBinding((ConstraintLayout) rootView, container, ivOptions,
                    tvCategory, tvCiaDesign, tvTitle, viewCategoryBottomLine);
        }
        // Reached only through a break, with id naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
