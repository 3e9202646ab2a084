/*
 * Binds a list item whose LinearLayout root holds a required ConstraintLayout and an optional
 * divider. The root is also exposed as container. bind throws only when cons_layout is absent; a
 * missing divider just leaves that field null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemDividerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout consLayout;

    /**
     * Nullable: bind keeps whatever the optional divider lookup returns.
     */
    public final View divider;

    @NonNull
    public final LinearLayout container;

    public ListItemDividerBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout consLayout, View divider,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.consLayout = consLayout;
        this.divider = divider;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDividerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cons_layout is the only required child, so it is the only ID that can reach the
            // error path below.
            id = R.id.cons_layout;
            ConstraintLayout consLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (consLayout == null) {
                break missingId;
            }

            // The divider is optional and may be absent from the layout
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);

            // The root LinearLayout fills both rootView and container. A root of another type
            // throws ClassCastException here.
            return new ListItemDividerBinding((LinearLayout) rootView, consLayout, divider,
                    (LinearLayout) rootView);
        }
        // Only cons_layout's ID can be in id at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
