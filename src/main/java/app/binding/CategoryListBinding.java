/*
 * Wraps a ConstraintLayout root holding one RecyclerView; bind finds the list by rv_categories or
 * throws with that id's resource name.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView categoriesList;

    public CategoryListBinding(ConstraintLayout rootView, RecyclerView categoriesList) {
        this.rootView = rootView;
        this.categoriesList = categoriesList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With only one required child, this either returns a binding or throws naming rv_categories.
     * The cast of the root to ConstraintLayout runs only after the list is found.
     */
    public static CategoryListBinding bind(View rootView) {
        int id;
        missingId: {
            RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, R.id.rv_categories);
            if (categoriesList != null) {
                return new CategoryListBinding((ConstraintLayout) rootView, categoriesList);
            }
            // Leaving the labeled block with id set is the only way to reach the throw below.
            id = R.id.rv_categories;
        }
        // The integer id is turned into its package:id/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
