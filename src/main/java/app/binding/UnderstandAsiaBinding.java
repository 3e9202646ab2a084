/*
 * Binds a ConstraintLayout screen showing a background image, an app logo and a text. bind finds
 * iv_app_logo, iv_background and tv_understand_asia below the root in that order. It returns the
 * binding only if all three exist, and otherwise throws a NullPointerException that names the
 * first absent id.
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

public final class UnderstandAsiaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appLogo;

    @NonNull
    public final AppCompatImageView background;

    @NonNull
    public final TextView understandAsiaText;

    public UnderstandAsiaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appLogo, @NonNull AppCompatImageView background,
            @NonNull TextView understandAsiaText) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.background = background;
        this.understandAsiaText = understandAsiaText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnderstandAsiaBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported below.
        int id;
        missingId: {
            // When the root is not a ViewGroup, findChildViewById has no children to search. This
            // first lookup then already returns null, and the error names iv_app_logo.
            id = R.id.iv_app_logo;
            AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.iv_background;
            AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.tv_understand_asia;
            TextView understandAsiaText = ViewBindings.findChildViewById(rootView, id);
            if (understandAsiaText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only here. A root of another ViewGroup type
            // that has all three children passes the lookups and then throws ClassCastException.
            return new UnderstandAsiaBinding((ConstraintLayout) rootView, appLogo, background,
                    understandAsiaText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
