package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * Typed view references for a season label row with two text views.
 */
public final class SeasonLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView season;

    public SeasonLabelBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatTextView label,
            @NonNull final AppCompatTextView season) {
        this.root = root;
        this.label = label;
        this.season = season;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Both views are required, and label is checked first. A missing one throws
     * NullPointerException with its resource name, and rootView must be a ConstraintLayout.
     */
    @NonNull
    public static SeasonLabelBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.tv_label;
            final AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;

            id = R.id.tv_season;
            final AppCompatTextView season = ViewBindings.findChildViewById(rootView, id);
            if (season == null) break missingId;

            return new SeasonLabelBinding((ConstraintLayout) rootView, label, season);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
