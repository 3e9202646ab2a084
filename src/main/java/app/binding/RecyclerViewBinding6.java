/*
 * Binds a layout whose root is itself a RecyclerView, so there are no child lookups.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding6 implements ViewBinding {

    public final RecyclerView rootView;
    public final RecyclerView recyclerView;

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public RecyclerViewBinding6(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Both fields receive the same instance. A null view throws a NullPointerException with the
     * message rootView, and a view that is not a RecyclerView throws a ClassCastException.
     */
    public static RecyclerViewBinding6 bind(View view) {
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            return new RecyclerViewBinding6(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }
}
