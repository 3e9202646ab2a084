/*
 * Exposes a root RecyclerView under two fields, rootView and recyclerView, which bind fills with
 * the same object.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerOnlyBinding implements ViewBinding {
    public final RecyclerView rootView;

    public final RecyclerView recyclerView;

    public RecyclerOnlyBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static RecyclerOnlyBinding bind(View rootView) {
        // A null root throws NullPointerException with the text rootView; any root that is not a
        // RecyclerView fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // No child lookup is done: the root itself is the list.
            RecyclerView recyclerView = (RecyclerView)rootView;
            return new RecyclerOnlyBinding(recyclerView, recyclerView);
        }
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
