/*
 * Binds a sheet layout whose root is a RelativeLayout. bind checks five IDs in nested ifs, each
 * level reached only when the previous view was found, then passes the found views and the root to
 * the constructor. container and root are both rootView cast to RelativeLayout, so in a binding
 * made by bind the two fields refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class BottomSheetBinding implements ViewBinding {
    public final RelativeLayout root;

    public final ConstraintLayout clParent;

    public final RelativeLayout container;

    public final AppCompatImageView ivClose;

    public final RecyclerView rvComponents;

    public final AppCompatTextView tvCategories;

    public final View viewGrabber;

    public BottomSheetBinding(
            RelativeLayout root,
            ConstraintLayout clParent,
            RelativeLayout container,
            AppCompatImageView ivClose,
            RecyclerView rvComponents,
            AppCompatTextView tvCategories,
            View viewGrabber) {
        this.root = root;
        this.clParent = clParent;
        this.container = container;
        this.ivClose = ivClose;
        this.rvComponents = rvComponents;
        this.tvCategories = tvCategories;
        this.viewGrabber = viewGrabber;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static BottomSheetBinding bind(View rootView) {
        int id;
        // Each nesting level ends in break missingId, which runs only when that level's view is
        // null. id is set just before each lookup, so after a break it names the view that was not
        // found.
        missingId: {
            id = R.id.cl_parent;
            // The literal here duplicates the value just stored in id, as do the next three
            // lookups. The two must stay equal, because the error message reports id, not the
            // literal that was searched.
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, R.id.cl_parent);
            if (clParent != null) {
                // container is taken from rootView itself, not looked up, so it needs no ID check.
                // The cast throws ClassCastException before iv_close is searched if rootView is
                // not a RelativeLayout.
                RelativeLayout container = (RelativeLayout) rootView;
                // This ID is read from the com.mibefen.sdk R class rather than the app's own.
                id = com.mibefen.sdk.R.id.iv_close;
                AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.iv_close);
                if (ivClose != null) {
                    id = R.id.rv_components;
                    RecyclerView rvComponents = ViewBindings.findChildViewById(rootView, R.id.rv_components);
                    if (rvComponents != null) {
                        id = R.id.tv_categories;
                        AppCompatTextView tvCategories = ViewBindings.findChildViewById(rootView, R.id.tv_categories);
                        if (tvCategories != null) {
                            id = R.id.view_grabber;
                            View viewGrabber = ViewBindings.findChildViewById(rootView, id);
                            if (viewGrabber != null) {
                                return new BottomSheetBinding(
                                        (RelativeLayout) rootView,
                                        clParent,
                                        container,
                                        ivClose,
                                        rvComponents,
                                        tvCategories,
                                        viewGrabber);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if tv_categories is missing, control falls through the remaining breaks
        // with id equal to R.id.tv_categories, and the message ends with that resource's name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
