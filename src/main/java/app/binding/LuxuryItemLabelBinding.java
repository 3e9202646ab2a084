/*
 * Wraps a label layout with a ConstraintLayout root and exposes its one text view under two field
 * names. bind finds the text view by the id tv_name and passes it to the constructor. The
 * constructor stores the same reference in both fields, so setting text through either changes the
 * one view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

/**
 * Binds the luxury section label ("/  Label  /"): its text view.
 */
public final class LuxuryItemLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    /** The same label view, under the name the left-hand luxury header reads. */
    @NonNull
    public final TextView tvLabel;

    private LuxuryItemLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
        this.tvLabel = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuxuryItemLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The label is found by the id tv_name; if it is absent, id still holds that id for
            // the error below.
            id = R.id.tv_name;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new LuxuryItemLabelBinding((ConstraintLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
