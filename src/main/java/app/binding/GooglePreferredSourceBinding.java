/*
 * Binds a preferred-source row made of a text button, a LinearLayout container, add and info
 * icons, and the ConstraintLayout root, which is exposed a second time as content. bind checks the
 * children in declaration order and throws on the first absent id, naming it from resources. A
 * successful pass yields one binding whose final fields never change.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class GooglePreferredSourceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView googleSourceButton;

    @NonNull
    public final LinearLayout googlePreferredContainer;

    /**
     * Always the same object as root; no child lookup fills it.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView addIcon;

    @NonNull
    public final AppCompatImageView infoIcon;

    public GooglePreferredSourceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView googleSourceButton,
            @NonNull LinearLayout googlePreferredContainer, @NonNull ConstraintLayout content,
            @NonNull AppCompatImageView addIcon, @NonNull AppCompatImageView infoIcon) {
        this.root = rootView;
        this.googleSourceButton = googleSourceButton;
        this.googlePreferredContainer = googlePreferredContainer;
        this.content = content;
        this.addIcon = addIcon;
        this.infoIcon = infoIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GooglePreferredSourceBinding bind(@NonNull View rootView) {
        // The first missing required child is reported by its resource id.
        int id;
        // The labelled block lets every failed lookup share one throw path: id is set before each
        // search, so after a break it names the missing child.
        missingId: {
            id = R.id.btn_google_preferred_source;
            AppCompatTextView googleSourceButton = ViewBindings.findChildViewById(rootView, id);
            if (googleSourceButton == null) {
                break missingId;
            }

            id = R.id.cl_google_preferred;
            LinearLayout googlePreferredContainer = ViewBindings.findChildViewById(rootView, id);
            if (googlePreferredContainer == null) {
                break missingId;
            }

            // The content layout is the root view itself.
            ConstraintLayout content = (ConstraintLayout) rootView;

            // The root cast above has already run by now, so a root that is not a ConstraintLayout
            // fails with ClassCastException before either icon is searched.
            id = R.id.iv_add_icon;
            AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.iv_google_preferred_source_info;
            AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            // Two of the six fields, root and content, receive the same rootView reference.
            return new GooglePreferredSourceBinding((ConstraintLayout) rootView,
                    googleSourceButton, googlePreferredContainer, content, addIcon, infoIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
