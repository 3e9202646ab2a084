/*
 * Binds a "more" control whose root is a FrameLayout. bind looks up a text button and a chevron
 * image, casts rootView to FrameLayout as container, then looks up a ConstraintLayout parent. It
 * returns all of them, or throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ViewMoreBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView moreButton;

    public final ImageView chevronRight;

    /**
     * The same FrameLayout object as root.
     */
    public final FrameLayout container;

    public final ConstraintLayout viewMoreParent;

    public ViewMoreBinding(FrameLayout root, TextView moreButton, ImageView chevronRight,
            FrameLayout container, ConstraintLayout viewMoreParent) {
        this.root = root;
        this.moreButton = moreButton;
        this.chevronRight = chevronRight;
        this.container = container;
        this.viewMoreParent = viewMoreParent;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ViewMoreBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bt_more;
            TextView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.chevron_right;
            ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
            if (chevronRight == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a FrameLayout fails with
            // ClassCastException only after bt_more and chevron_right were found, and before
            // view_more_parent is checked.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.view_more_parent;
            ConstraintLayout viewMoreParent = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreParent == null) {
                break missingId;
            }

            return new ViewMoreBinding((FrameLayout) rootView, moreButton, chevronRight, container, viewMoreParent);
        }
        // Reached only by break, with id holding the last id assigned. For example, it holds
        // R.id.view_more_parent if only that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
