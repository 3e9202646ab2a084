/*
 * Holds typed references to the close icon, error icon, description and title of an error dialog
 * layout whose root is a ConstraintLayout. Callers inflate the layout themselves and pass its root
 * to bind. bind finds each child, throws on the first one that is missing, and otherwise hands all
 * of them to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView imgErrorIcon;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ErrorDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgErrorIcon,
            @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgErrorIcon = imgErrorIcon;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below. id is
        // set before every lookup, so after a break it still holds the ID that came back null.
        missingId: {
            id = R.id.img_close;
            AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_error_icon;
            AppCompatImageView imgErrorIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgErrorIcon == null) {
                break missingId;
            }

            id = R.id.tv_description;
            AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Unlike the other three IDs, the title ID is taken from the com.mibefen.sdk R class
            // and not from the app's own R.
            id = com.mibefen.sdk.R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. If the root is not a ConstraintLayout,
            // the cast throws ClassCastException instead.
            return new ErrorDialogBinding((ConstraintLayout) rootView, imgClose, imgErrorIcon,
                    tvDescription, tvTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the missing view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
