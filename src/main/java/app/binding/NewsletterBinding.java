/*
 * Binds a ConstraintLayout-rooted layout to two images and two text views, one of which is the
 * custom HtmlTextView. bind looks the four up by id in order. It throws a NullPointerException
 * with the first missing id's resource name; otherwise it returns a binding whose final fields are
 * fixed for its life.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mibefen.sdk.R;
import com.zennoren.ui.custom_view.HtmlTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsletterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivNewsletter;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final HtmlTextView tvSubscribe;

    public NewsletterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivNewsletter, @NonNull TextView tvMessage,
            @NonNull HtmlTextView tvSubscribe) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivNewsletter = ivNewsletter;
        this.tvMessage = tvMessage;
        this.tvSubscribe = tvSubscribe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsletterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // iv_close comes from the imported R class; the other three ids are read from the
            // app's R class by its full name.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.zennoren.R.id.iv_newsletter;
            ImageView ivNewsletter = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsletter == null) {
                break missingId;
            }

            id = com.zennoren.R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = com.zennoren.R.id.tv_subscribe;
            // The field is typed HtmlTextView, so the view under tv_subscribe must be that class
            // or a subclass, or the generic lookup's implicit cast throws ClassCastException.
            HtmlTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribe == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups pass.
            return new NewsletterBinding((ConstraintLayout) rootView, ivClose, ivNewsletter,
                    tvMessage, tvSubscribe);
        }
        // Example: if only tv_message is absent, ivClose and ivNewsletter are found, id is left at
        // tv_message, and the message names tv_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
