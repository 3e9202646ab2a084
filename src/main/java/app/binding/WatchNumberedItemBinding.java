/*
 * Gives typed access to the six child views of an inflated numbered watch item. bind looks each
 * one up by id in a fixed order, throws naming the first id not found, and otherwise casts the
 * root to ConstraintLayout. The fields carry no nullness annotations. Only bind ensures they hold
 * views that were actually found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

/**
 * Binding of item_watch_numbered: position number, image, category, title, time info and options
 * icon, all required.
 */
public final class WatchNumberedItemBinding implements ViewBinding {

    /**
     * Named root here, and returned by getRoot. The class keeps no separate rootView field.
     */
    public final ConstraintLayout root;

    public final TextView positionText;

    public final ShapeableImageView ivContent;

    public final TextView categoryText;

    public final TextView tvTitle;

    public final TimeInfoView timeInfoView;

    public final AppCompatImageView optionsIcon;

    /**
     * Public and without checks: values passed here are stored unvalidated, so nothing stops a
     * caller from passing null.
     */
    public WatchNumberedItemBinding(ConstraintLayout root, TextView positionText,
            ShapeableImageView ivContent, TextView categoryText, TextView tvTitle,
            TimeInfoView timeInfoView, AppCompatImageView optionsIcon) {
        this.root = root;
        this.positionText = positionText;
        this.ivContent = ivContent;
        this.categoryText = categoryText;
        this.tvTitle = tvTitle;
        this.timeInfoView = timeInfoView;
        this.optionsIcon = optionsIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static WatchNumberedItemBinding bind(View rootView) {
        // Holds the id being looked up, so after a break the message names the view that was
        // missing.
        int id;
        missingId: {
            // Lookups run tv_position, iv_content, tv_category, tv_title, time_info_view,
            // iv_options. An item missing both tv_category and iv_options reports tv_category.
            id = R.id.tv_position;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.iv_content;
            ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The assignment casts the found view to TimeInfoView; a child of another class under
            // this id throws ClassCastException.
            id = R.id.time_info_view;
            TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
            if (timeInfoView == null) {
                break missingId;
            }

            id = R.id.iv_options;
            AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionsIcon == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups pass.
            return new WatchNumberedItemBinding((ConstraintLayout) rootView, positionText, ivContent,
                    categoryText, tvTitle, timeInfoView, optionsIcon);
        }
        // Reached only through a break, with id still set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
