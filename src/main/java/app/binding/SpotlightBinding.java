/*
 * Binds a ConstraintLayout root with a button, an optional image and a text view. bind requires
 * btn_manage_interests and tv_text but stores whatever the iv_spotlight lookup returns, including
 * null. A missing required id ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpotlightBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button manageInterestsButton;

    // Optional in the layout; may be null.
    public final AppCompatImageView spotlightImage;

    public final TextView textView;

    public SpotlightBinding(ConstraintLayout rootView, Button manageInterestsButton,
                            AppCompatImageView spotlightImage, TextView textView) {
        this.rootView = rootView;
        this.manageInterestsButton = manageInterestsButton;
        this.spotlightImage = spotlightImage;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only two ids can fail: btn_manage_interests, checked first, and tv_text. A layout without
     * iv_spotlight still binds, with spotlightImage left null.
     */
    public static SpotlightBinding bind(View rootView) {
        int id;
        missingId: {
            Button manageInterestsButton = ViewBindings.findChildViewById(rootView, R.id.btn_manage_interests);
            if (manageInterestsButton != null) {
                // No null check follows this lookup, so its result goes straight into the
                // constructor.
                AppCompatImageView spotlightImage = ViewBindings.findChildViewById(rootView, R.id.iv_spotlight);
                TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text);
                if (textView != null) {
                    return new SpotlightBinding((ConstraintLayout) rootView, manageInterestsButton, spotlightImage, textView);
                }
                // Reached when the button was found but tv_text was not.
                id = R.id.tv_text;
            } else {
                id = R.id.btn_manage_interests;
            }
        }
        // getResourceName turns the failed id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
