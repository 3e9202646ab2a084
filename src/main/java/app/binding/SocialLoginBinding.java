/*
 * Exposes the two controls of a login layout, facebookButton and facebookIcon, along with its
 * ConstraintLayout root. bind finds the button, casts the root, then finds the icon, and throws
 * with the resource name of whichever lookup fails first.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SocialLoginBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatButton facebookButton;

    /**
     * When built by bind this is the same object as rootLayout.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatImageView facebookIcon;

    /**
     * Takes the references as given; the null checks live only in bind.
     */
    public SocialLoginBinding(ConstraintLayout rootLayout, AppCompatButton facebookButton,
            ConstraintLayout contentLayout, AppCompatImageView facebookIcon) {
        this.rootLayout = rootLayout;
        this.facebookButton = facebookButton;
        this.contentLayout = contentLayout;
        this.facebookIcon = facebookIcon;
    }

    public static SocialLoginBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_social_login_facebook;
            AppCompatButton facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }
            // The cast comes after the button lookup, so an absent button is reported before a
            // wrong root type could raise ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.ic_fb_icon;
            AppCompatImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
            if (facebookIcon == null) {
                break missingId;
            }

            return new SocialLoginBinding((ConstraintLayout) rootView, facebookButton, contentLayout,
                facebookIcon);
        }
        // Reachable only through a break, when the button or the icon lookup returned null; id
        // names the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
