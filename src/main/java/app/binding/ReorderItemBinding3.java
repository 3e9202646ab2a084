/*
 * Binds a list-item layout with a ConstraintLayout root, a ComposeView button and a name TextView.
 * bind finds the two children by id and throws a NullPointerException naming the first absent one.
 * It reuses the root itself as the container field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ReorderItemBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeReorderButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView nameText;

    public ReorderItemBinding3(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeReorderButton, @NonNull ConstraintLayout container,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.composeReorderButton = composeReorderButton;
        this.container = container;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReorderItemBinding3 bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.compose_reorder_button;
            ComposeView composeReorderButton = ViewBindings.findChildViewById(rootView, id);
            if (composeReorderButton == null) {
                break missingId;
            }

            // container is the root cast again rather than looked up, because findChildViewById
            // searches only below rootView and does not match the root's own id. A root that is
            // not a ConstraintLayout throws ClassCastException here, before tv_name is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new ReorderItemBinding3((ConstraintLayout) rootView, composeReorderButton,
                    container, nameText);
        }
        // If compose_reorder_button is missing, id still holds that value here and tv_name is
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
