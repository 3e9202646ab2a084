/*
 * Binds a bar with a showing-counts label and a sort-filter label. inflate adds the layout into a
 * caller's parent and then binds that parent, so the binding's root is the parent rather than a
 * newly created view. bind can also be called directly on any view that holds both children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SortFilterBarBinding implements ViewBinding {
    /**
     * Typed as View because bind accepts whatever root it is given without casting it.
     */
    @NonNull
    public final View root;

    @NonNull
    public final TextView showingCounts;

    @NonNull
    public final TextView sortFilter;

    public SortFilterBarBinding(@NonNull View rootView, @NonNull TextView showingCounts,
            @NonNull TextView sortFilter) {
        this.root = rootView;
        this.showingCounts = showingCounts;
        this.sortFilter = sortFilter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SortFilterBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check turns a null parent into a NullPointerException with the message
        // parent before inflation is attempted.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why bind below
        // searches parent itself for the two labels.
        inflater.inflate(R.layout.lifestyle_view_sort_filter, parent);
        return bind(parent);
    }

    @NonNull
    public static SortFilterBarBinding bind(@NonNull View rootView) {
        // The first missing required child is reported by its resource id.
        int id;
        missingId: {
            id = R.id.tv_showing_counts;
            TextView showingCounts = ViewBindings.findChildViewById(rootView, id);
            if (showingCounts == null) {
                break missingId;
            }

            id = R.id.tv_sort_filter;
            TextView sortFilter = ViewBindings.findChildViewById(rootView, id);
            if (sortFilter == null) {
                break missingId;
            }

            return new SortFilterBarBinding(rootView, showingCounts, sortFilter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
