/*
 * Passes child-added and child-removed callbacks on to a wrapped listener. It installs itself on
 * every nested ViewGroup under the view it is set on, so changes anywhere in that subtree reach
 * the delegate. Removal walks the subtree first and clears each nested group's listener. Children
 * are therefore reported before their parent.
 */
package p.haeg.adnetwork;

import android.view.View;
import android.view.ViewGroup;

public final class HierarchyChangeDelegate implements ViewGroup.OnHierarchyChangeListener {

    public ViewGroup.OnHierarchyChangeListener delegate;

    public HierarchyChangeDelegate(ViewGroup.OnHierarchyChangeListener delegate) {
        // Null is rejected here; clearDelegate later stops the forwarding but still lets the tree
        // walk run.
        if (delegate == null) {
            throw new NullPointerException("Delegate must not be null.");
        }
        this.delegate = delegate;
    }

    public static HierarchyChangeDelegate wrap(ViewGroup.OnHierarchyChangeListener delegate) {
        return new HierarchyChangeDelegate(delegate);
    }

    public void clearDelegate() {
        this.delegate = null;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
        // Children already inside a newly added group are replayed recursively, so a prebuilt
        // subtree is reported one view at a time; this replaces any listener those groups had.
        if (child instanceof ViewGroup) {
            ViewGroup childViewGroup = (ViewGroup) child;
            childViewGroup.setOnHierarchyChangeListener(this);
            for (int i = 0; i < childViewGroup.getChildCount(); i++) {
                View grandChild = childViewGroup.getChildAt(i);
                onChildViewAdded(childViewGroup, grandChild);
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (child instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) child).getChildCount(); i++) {
                onChildViewRemoved(child, ((ViewGroup) child).getChildAt(i));
            }
            ((ViewGroup) child).setOnHierarchyChangeListener(null);
        }
        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }
}
