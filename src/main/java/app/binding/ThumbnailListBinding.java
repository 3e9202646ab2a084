/*
 * Binds a ConstraintLayout root holding a single RecyclerView found by rv_thumbnail_list. bind
 * returns a binding or throws naming that id.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView thumbnailList;

    public ThumbnailListBinding(ConstraintLayout rootView,
                                RecyclerView thumbnailList) {
        this.rootView = rootView;
        this.thumbnailList = thumbnailList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only required child is rv_thumbnail_list. The root is cast to ConstraintLayout only
     * after the list is found, so a wrong root type surfaces as ClassCastException only in that
     * case.
     */
    public static ThumbnailListBinding bind(View rootView) {
        int id;
        missingId: {
            RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, R.id.rv_thumbnail_list);
            if (thumbnailList != null) {
                return new ThumbnailListBinding((ConstraintLayout) rootView, thumbnailList);
            }
            // Leaving the labeled block with id set is the only way to reach the throw.
            id = R.id.rv_thumbnail_list;
        }
        // Turns the id into its package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
