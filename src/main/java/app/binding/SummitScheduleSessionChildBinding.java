/*
 * Binds a schedule session child row made of an included session header with its own binding, a
 * LinearLayout that holds the session listing, and a colour strip view. inflate builds the layout
 * detached, optionally adds it to the parent, and binds the new root. bind checks the header first
 * with a nested if and the other two children with breaks, throwing with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SummitScheduleSessionChildBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SessionItemBinding sessionHeaderData;

    @NonNull
    public final LinearLayout sessionListingContainer;

    @NonNull
    public final View themeColorStrip;

    public SummitScheduleSessionChildBinding(@NonNull LinearLayout rootView,
            @NonNull SessionItemBinding sessionHeaderData,
            @NonNull LinearLayout sessionListingContainer, @NonNull View themeColorStrip) {
        this.root = rootView;
        this.sessionHeaderData = sessionHeaderData;
        this.sessionListingContainer = sessionListingContainer;
        this.themeColorStrip = themeColorStrip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SummitScheduleSessionChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent is used only for layout parameters and the new root is
        // returned, which bind needs; attaching happens separately below.
        View root = inflater.inflate(R.layout.item_summit_schedule_session_listing_child, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummitScheduleSessionChildBinding bind(@NonNull View rootView) {
        // The first missing required child is reported by its resource id.
        int id;
        missingId: {
            id = R.id.session_header_data_container;
            View sessionHeaderData = ViewBindings.findChildViewById(rootView, id);
            // If the header is absent, the if is skipped and control leaves the block with id
            // still at session_header_data_container, reaching the throw below.
            if (sessionHeaderData != null) {
                // The nested header binding is created before the other two children are searched,
                // so its own failures surface first.
                SessionItemBinding binding_sessionHeaderData = SessionItemBinding.bind(sessionHeaderData);
                id = R.id.session_listing_container;
                LinearLayout sessionListingContainer = ViewBindings.findChildViewById(rootView, id);
                if (sessionListingContainer == null) {
                    break missingId;
                }
                id = R.id.theme_color_strip;
                View themeColorStrip = ViewBindings.findChildViewById(rootView, id);
                if (themeColorStrip == null) {
                    break missingId;
                }
                return new SummitScheduleSessionChildBinding((LinearLayout) rootView,
                        binding_sessionHeaderData, sessionListingContainer, themeColorStrip);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
