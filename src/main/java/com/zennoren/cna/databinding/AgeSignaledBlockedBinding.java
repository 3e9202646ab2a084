/*
 * Binds layout age_signaled_blocked: a ConstraintLayout root whose required children are a
 * description text, a find button and a title text. Both inflate() overloads end in bind(), which
 * looks up the children in order and throws NullPointerException naming the first one it cannot
 * find. When bind() succeeds, all three fields are set, which is what makes their @NonNull
 * annotations hold.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

/**
 * A view binding class for the resource layout/age_signaled_blocked.xml.
 * <p>
 * Provides direct access to the views that have IDs in the corresponding layout file.
 */
public final class AgeSignaledBlockedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button findButton;

    @NonNull
    public final TextView title;

    private AgeSignaledBlockedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView description, @NonNull Button findButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.findButton = findButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgeSignaledBlockedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgeSignaledBlockedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached because inflate with true would return root instead of
        // the inflated view, breaking the lookups and the cast in bind.
        View view = inflater.inflate(R.layout.age_signaled_blocked, root, false);
        if (attachToRoot) {
            // If attachToRoot is true with a null root, this line throws NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgeSignaledBlockedBinding bind(@NonNull View view) {
        int id;
        // The order is description, find_button, title. Example: if find_button is missing, the
        // break leaves id equal to R.id.find_button, title is never looked up, and the message
        // names find_button.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.find_button;
            Button findButton = ViewBindings.findChildViewById(view, id);
            if (findButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new AgeSignaledBlockedBinding((ConstraintLayout) view, description, findButton,
                    title);
        }
        // Only reached through a break; the resource name of the stored id goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
