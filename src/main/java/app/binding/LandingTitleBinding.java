/*
 * Binds item_landing_page_title, a title label and a title container inside a ConstraintLayout
 * root. inflate builds the layout and delegates to bind, which resolves title_container and
 * tv_landing_title and throws if either is absent. Callers then set the title through
 * tvLandingTitle and reach its container through titleContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

/**
 * View binding for layout item_landing_page_title, written by hand in the style of the generated bindings.
 */
public final class LandingTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final TextView tvLandingTitle;

    private LandingTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout titleContainer, @NonNull TextView tvLandingTitle) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.tvLandingTitle = tvLandingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LandingTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params. Attachment happens by addView
     * when attachToParent is true, and a null parent then throws NullPointerException.
     */
    @NonNull
    public static LandingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_landing_page_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * title_container is looked up before tv_landing_title, so when both are missing only
     * title_container is reported. The lookup for tv_landing_title starts at the root, not at
     * titleContainer, so the label only has to sit somewhere beneath the root.
     */
    @NonNull
    public static LandingTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_container;
            ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }
            id = R.id.tv_landing_title;
            TextView tvLandingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLandingTitle == null) {
                break missingId;
            }
            return new LandingTitleBinding((ConstraintLayout) rootView, titleContainer, tvLandingTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
