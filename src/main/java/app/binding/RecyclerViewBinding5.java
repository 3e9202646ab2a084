/*
 * Wraps a layout whose root is itself a RecyclerView. No children are looked up: bind passes the
 * same cast root as both root and secondList, so a binding from bind holds one object in both
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding5 implements ViewBinding {
    public final RecyclerView root;

    public final RecyclerView secondList;

    public RecyclerViewBinding5(RecyclerView root, RecyclerView secondList) {
        this.root = root;
        this.secondList = secondList;
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }

    public static RecyclerViewBinding5 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView secondList = (RecyclerView) rootView;
        return new RecyclerViewBinding5(secondList, secondList);
    }
}
