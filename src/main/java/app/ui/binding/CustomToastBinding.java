/*
 * Binds the custom toast layout's root and its three required children, an image and two text
 * views, into one object. bind looks each child up by id in turn and, on the first miss, throws
 * with that id's resource name; the root doubles as the layout field, so it must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.drawable.OfflineIds;

/**
 * View binding for the custom toast layout.
 */
public final class CustomToastBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView image;
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView title;

    public CustomToastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                              @NonNull ConstraintLayout layout, @NonNull TextView message,
                              @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.layout = layout;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up every required child view and throws if one of them is missing.
     */
    @NonNull
    public static CustomToastBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break the message names the missing
        // view, e.g. the title id when only the title is absent.
        int id = OfflineIds.custom_toast_image;
        missingId: {
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException before the message and title checks if
            // the root is some other view type.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = OfflineIds.custom_toast_message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = OfflineIds.custom_toast_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new CustomToastBinding((ConstraintLayout) rootView, image, layout, message, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
