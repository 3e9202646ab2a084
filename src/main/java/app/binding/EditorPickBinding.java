/*
 * Holds typed references to the views of an editor-pick card, so callers can reach them without
 * repeated lookups. The static bind method searches below a given root view for each required
 * child by ID, in a fixed order, and passes the results to the constructor. The fields are final
 * and are set once there. The root must be a CardView, and bind uses it for both the root and
 * cardContainer fields. If any child lookup returns null, bind throws instead of returning a
 * partial binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class EditorPickBinding implements ViewBinding {
    /**
     * The inflated card itself. getRoot returns this field, and bind passes the same object here
     * as it does to cardContainer.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final ConstraintLayout ctaLayout;

    @NonNull
    public final ConstraintLayout playButtonLayout;

    /**
     * Not looked up by ID. bind sets it to the root view cast to CardView, so when built through
     * bind it is the same object as root.
     */
    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ConstraintLayout editorPickRoot;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ShapeableImageView sponsorLogo;

    @NonNull
    public final LinearLayout sponsorLayout;

    @NonNull
    public final TextView ctaText;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView sponsorPrefix;

    @NonNull
    public final TextView title;

    public EditorPickBinding(
            @NonNull final CardView root,
            @NonNull final ConstraintLayout ctaLayout,
            @NonNull final ConstraintLayout playButtonLayout,
            @NonNull final CardView cardContainer,
            @NonNull final ConstraintLayout editorPickRoot,
            @NonNull final ShapeableImageView image,
            @NonNull final ShapeableImageView sponsorLogo,
            @NonNull final LinearLayout sponsorLayout,
            @NonNull final TextView ctaText,
            @NonNull final TextView description,
            @NonNull final TextView sponsorPrefix,
            @NonNull final TextView title) {
        this.root = root;
        this.ctaLayout = ctaLayout;
        this.playButtonLayout = playButtonLayout;
        this.cardContainer = cardContainer;
        this.editorPickRoot = editorPickRoot;
        this.image = image;
        this.sponsorLogo = sponsorLogo;
        this.sponsorLayout = sponsorLayout;
        this.ctaText = ctaText;
        this.description = description;
        this.sponsorPrefix = sponsorPrefix;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static EditorPickBinding bind(@NonNull final View rootView) {
        // Set to each ID just before its lookup. After a break out of the labeled block, it still
        // names the view that was not found.
        int id;
        // Each lookup that yields null breaks out of this block. The return inside it runs only
        // when every lookup succeeds, so reaching the code after the block means a required view
        // is missing.
        missingId: {
            id = R.id.cl_cta;
            final ConstraintLayout ctaLayout = ViewBindings.findChildViewById(rootView, id);
            if (ctaLayout == null) break missingId;

            id = R.id.cl_play_button;
            final ConstraintLayout playButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (playButtonLayout == null) break missingId;

            // The root view is cast rather than searched for. A root that is not a CardView throws
            // ClassCastException here, after the first two lookups have already passed.
            final CardView cardContainer = (CardView) rootView;

            id = R.id.editor_pick_root;
            final ConstraintLayout editorPickRoot = ViewBindings.findChildViewById(rootView, id);
            if (editorPickRoot == null) break missingId;

            id = R.id.iv_image;
            final ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            id = R.id.iv_sponsor_logo;
            final ShapeableImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
            if (sponsorLogo == null) break missingId;

            id = R.id.ll_sponsorship;
            final LinearLayout sponsorLayout = ViewBindings.findChildViewById(rootView, id);
            if (sponsorLayout == null) break missingId;

            id = R.id.tv_cta;
            final TextView ctaText = ViewBindings.findChildViewById(rootView, id);
            if (ctaText == null) break missingId;

            // The description and title IDs come from a separate library resource class, not the
            // app's own. The layout must give these two views those library-defined IDs.
            id = com.mibefen.sdk.R.id.tv_desc;
            final TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) break missingId;

            id = R.id.tv_sponsor_prefix;
            final TextView sponsorPrefix = ViewBindings.findChildViewById(rootView, id);
            if (sponsorPrefix == null) break missingId;

            id = com.mibefen.sdk.R.id.tv_title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            // cardContainer appears twice because the constructor takes the root and the card
            // container as separate parameters, and bind fills both with the root view.
            return new EditorPickBinding(
                    cardContainer,
                    ctaLayout,
                    playButtonLayout,
                    cardContainer,
                    editorPickRoot,
                    image,
                    sponsorLogo,
                    sponsorLayout,
                    ctaText,
                    description,
                    sponsorPrefix,
                    title);
        }
        // getResourceName returns the full package:type/entry name, so the exception message
        // identifies the exact ID whose lookup failed.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
