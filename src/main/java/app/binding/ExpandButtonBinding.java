/*
 * Binds an expand button and a progress bar found inside a ConstraintLayout root. bind resolves
 * the two children in order, throws naming the first missing id, and otherwise returns a binding
 * that holds them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ExpandButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button expandButton;

    @NonNull
    public final ProgressBar progressBar;

    /** The bt_expand button under its id-derived name, as the watch playlist row reads it. */
    @NonNull
    public final Button btExpand;

    public ExpandButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button expandButton,
            @NonNull ProgressBar progressBar) {
        this.root = rootView;
        this.expandButton = expandButton;
        this.progressBar = progressBar;
        // btExpand is the same Button instance as expandButton, not a second view, so listeners or
        // state set through either field act on one widget.
        this.btExpand = expandButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExpandButtonBinding bind(@NonNull View rootView) {
        // The first missing required child is reported by its resource id.
        int id;
        missingId: {
            id = R.id.bt_expand;
            Button expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            // This id comes from a different R class than bt_expand, yet the failure path still
            // reports it by name through the root's Resources.
            id = com.mibefen.sdk.R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cast runs only after both children are found, so a missing child is
            // reported before a wrong root type would be.
            return new ExpandButtonBinding((ConstraintLayout) rootView, expandButton, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
