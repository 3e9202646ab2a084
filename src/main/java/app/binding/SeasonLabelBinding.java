/*
 * Binds a season label layout: a ConstraintLayout root with two AppCompatTextViews, one for a
 * label and one for the season. bind collects both views and hands them, with the cast root, to
 * the constructor. The final fields then keep those view objects, and getRoot returns the root
 * passed in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SeasonLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final AppCompatTextView tvSeason;

    public SeasonLabelBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatTextView tvLabel,
            @NonNull final AppCompatTextView tvSeason) {
        this.root = root;
        this.tvLabel = tvLabel;
        this.tvSeason = tvSeason;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Both views are required, and the label is checked first. A missing one throws
     * NullPointerException with its resource name, and rootView must be a ConstraintLayout.
     */
    @NonNull
    public static SeasonLabelBinding bind(@NonNull final View rootView) {
        // id is set before each lookup so the code after the block can name the view that failed.
        int id;
        missingId: {
            id = R.id.tv_label;
            final AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) break missingId;

            id = R.id.tv_season;
            final AppCompatTextView tvSeason = ViewBindings.findChildViewById(rootView, id);
            if (tvSeason == null) break missingId;

            // Reached only when both lookups returned non-null, so the constructor's non-null
            // parameters are satisfied.
            return new SeasonLabelBinding((ConstraintLayout) rootView, tvLabel, tvSeason);
        }
        // Example: when tv_label is found but tv_season is not, id is R.id.tv_season, and its full
        // resource name ends the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
