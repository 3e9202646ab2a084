/*
 * Binds a layout that is merged into a parent ViewGroup, so the parent acts as the root. inflate
 * adds the layout's children to the given parent and then calls bind on that parent. bind looks
 * for the FrameLayout and then the RecyclerView, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaxHeightListBinding implements ViewBinding {
    /**
     * Typed as plain View because inflate passes in whatever parent it was given; no cast is
     * applied to it.
     */
    public final View rootView;

    public final RecyclerView rvContent;

    public final FrameLayout flMaxHeightItem;

    public MaxHeightListBinding(View rootView, FrameLayout flMaxHeightItem,
                                RecyclerView rvContent) {
        this.rootView = rootView;
        this.flMaxHeightItem = flMaxHeightItem;
        this.rvContent = rvContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    // The layout is merged into the parent, so the parent becomes the root.
    public static MaxHeightListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required here: a merged layout has no root of its own, so a null parent is
        // rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the given parent, so the layout's children become
        // the parent's children.
        inflater.inflate(R.layout.view_maximum_height_horizontal_list, parent);
        // Binds against the parent itself, because the inflated children now sit directly under
        // it.
        return bind(parent);
    }

    /**
     * Unlike the other bindings, this does not cast rootView, so any view type works as long as
     * both ids are found below it.
     */
    public static MaxHeightListBinding bind(View rootView) {
        int id;
        missingId: {
            FrameLayout flMaxHeightItem = ViewBindings.findChildViewById(rootView, R.id.fl_max_height_item);
            if (flMaxHeightItem != null) {
                RecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.id.rv_content);
                if (rvContent != null) {
                    // Stores rootView uncast; for the inflate path, this is the parent ViewGroup.
                    return new MaxHeightListBinding(rootView, flMaxHeightItem, rvContent);
                }
                id = R.id.rv_content;
            } else {
                id = R.id.fl_max_height_item;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
