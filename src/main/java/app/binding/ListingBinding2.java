/*
 * Binds a listing layout whose LinearLayout root holds a subtitle TextView and two included
 * sub-layouts. bind finds each sub-layout's root view and passes it to TextBinding.bind or
 * CalendarDialogBinding.bind. It stores the nested binding objects rather than the raw views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class ListingBinding2 implements ViewBinding {

    public final LinearLayout root;

    public final TextView listingSubtitle;

    public final TextBinding listingTitleContainer;

    public final CalendarDialogBinding sessionsParentContainer;

    public ListingBinding2(LinearLayout root,
            TextView listingSubtitle,
            TextBinding listingTitleContainer,
            CalendarDialogBinding sessionsParentContainer) {
        this.root = root;
        this.listingSubtitle = listingSubtitle;
        this.listingTitleContainer = listingTitleContainer;
        this.sessionsParentContainer = sessionsParentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ListingBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.listing_subtitle;
            TextView listingSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (listingSubtitle == null) {
                break missingId;
            }

            id = R.id.listing_title_container;
            View listingTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (listingTitleContainer == null) {
                break missingId;
            }
            // Runs as soon as the container is found, before sessions_parent_container is looked
            // up. An exception thrown inside the nested bind is not caught here, so it propagates
            // without this method's message.
            TextBinding bindingListingTitleContainer = TextBinding.bind(listingTitleContainer);

            id = R.id.sessions_parent_container;
            View sessionsParentContainer = ViewBindings.findChildViewById(rootView, id);
            if (sessionsParentContainer == null) {
                break missingId;
            }
            CalendarDialogBinding bindingSessionsParentContainer = CalendarDialogBinding.bind(sessionsParentContainer);

            // The root is cast to LinearLayout, not ConstraintLayout as in most bindings here, so
            // a root of another type throws ClassCastException.
            return new ListingBinding2((LinearLayout) rootView, listingSubtitle,
                    bindingListingTitleContainer, bindingSessionsParentContainer);
        }
        // Only failures of this method's own three lookups reach here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
