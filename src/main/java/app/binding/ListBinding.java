/*
 * Wraps a layout whose root is itself a RecyclerView, exposing that one object both as the root
 * and as recyclerView.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final RecyclerView rootView;

    public final RecyclerView recyclerView;

    public ListBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static ListBinding bind(View rootView) {
        // The explicit check gives a NullPointerException that carries the parameter name. A
        // non-null root of another class fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            RecyclerView recyclerView = (RecyclerView)rootView;
            return new ListBinding(recyclerView, recyclerView);
        }
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
