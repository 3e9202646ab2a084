/*
 * Binds a filter bar layout whose root is a ConstraintLayout holding two TextViews, one for
 * clearing and one for the filter label. bind looks up the clear view first and the filter view
 * second, then wraps both with the cast root. A missing view ends the labeled block and leads to
 * an exception that names that ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class FilterBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView clearText;

    @NonNull
    public final TextView filterText;

    public FilterBarBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final TextView clearText,
            @NonNull final TextView filterText) {
        this.root = root;
        this.clearText = clearText;
        this.filterText = filterText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FilterBarBinding bind(@NonNull final View rootView) {
        // Holds the ID of the current lookup, so the code after the block can report which one
        // failed.
        int id;
        missingId: {
            id = R.id.tv_clear;
            final TextView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) break missingId;

            id = R.id.tv_filter;
            final TextView filterText = ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) break missingId;

            return new FilterBarBinding((ConstraintLayout) rootView, clearText, filterText);
        }
        // Here id still holds whichever lookup failed. For example, it is R.id.tv_filter when the
        // clear view was found but the filter view was not.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
