/*
 * Binds a section widget: a ConstraintLayout root holding a bottom divider, a RecyclerView list
 * and a section-name TextView. bind looks them up in that order and stops at the first one
 * missing, reporting its ID through a NullPointerException. Otherwise it returns a binding whose
 * fields hold those same view objects.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SectionWidgetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Held as a plain View, so a view of any widget type with this ID passes the lookup.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final RecyclerView sectionList;

    @NonNull
    public final TextView sectionName;

    public SectionWidgetBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final View bottomDivider,
            @NonNull final RecyclerView sectionList,
            @NonNull final TextView sectionName) {
        this.root = root;
        this.bottomDivider = bottomDivider;
        this.sectionList = sectionList;
        this.sectionName = sectionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SectionWidgetBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_divider;
            final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) break missingId;

            // The list field is named sectionList but is bound to the rv_cia_widget ID, so the
            // layout must keep that ID for the list.
            id = R.id.rv_cia_widget;
            final RecyclerView sectionList = ViewBindings.findChildViewById(rootView, id);
            if (sectionList == null) break missingId;

            id = R.id.tv_section_name;
            final TextView sectionName = ViewBindings.findChildViewById(rootView, id);
            if (sectionName == null) break missingId;

            return new SectionWidgetBinding((ConstraintLayout) rootView, bottomDivider, sectionList,
                    sectionName);
        }
        // Example: if the divider and list are found but tv_section_name is not, id holds that ID
        // here, and the message ends with its full resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
