/*
 * Wraps an already-inflated header layout and exposes its divider, back and share icons and name
 * text as typed fields. bind looks up each child by resource id in a fixed order. If one is
 * absent, it stops there and throws with that id's resource name. Otherwise it builds one instance
 * whose final fields all point at views inside the given root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ArticleHeaderBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView shareButton;

    /**
     * Same object as root, because bind fills both from the one rootView; no child lookup supplies
     * it.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView nameText;

    public ArticleHeaderBinding2(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView shareButton,
            @NonNull ConstraintLayout container, @NonNull TextView nameText) {
        this.root = rootView;
        this.divider = divider;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.container = container;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArticleHeaderBinding2 bind(@NonNull View rootView) {
        // The first missing required child is reported by its resource id.
        int id;
        // Each lookup assigns id before searching, so a break leaves id holding the exact child
        // that was missing, and only a full pass reaches the return.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The container is the root view itself.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout has already failed with ClassCastException at
            // the earlier container cast, before tv_name was searched, so this second cast cannot
            // fail.
            return new ArticleHeaderBinding2((ConstraintLayout) rootView, divider, backButton,
                    shareButton, container, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
