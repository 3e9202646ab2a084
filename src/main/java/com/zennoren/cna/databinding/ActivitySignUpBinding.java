package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

/**
 * A view binding class for the resource layout/activity_sign_up.xml.
 * <p>
 * Provides direct access to the views that have IDs in the corresponding layout file.
 */
public final class ActivitySignUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of this binding class using a LayoutInflater.
     *
     * @param inflater The layout inflater that will be used to inflate the binding class from
     *                 it's associated layout file.
     * @param root     The root view the inflated binding's views should be attached to if
     *                 attachToRoot is set to true. Can be null.
     * @param attachToRoot Whether the inflated binding's root view should be immediately attached
     *                     to the given root view.
     */
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached so the call returns the layout root. Root is used only for
        // layout params.
        View view = inflater.inflate(R.layout.activity_sign_up, root, false);
        // attachToRoot set with a null root makes addView throw.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind the binding class to the given root view.
     * <p>
     * Callers should normally use {@link #inflate(LayoutInflater)} or
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     * <p>
     * Only use this method if you expect to handle inflating and attaching the inflated views
     * yourself.
     *
     * @param view The inflated root view for the binding.
     * @return The bound binding class instance.
     */
    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View view) {
        // id is set before the lookup so the error can name the view that was not found.
        int id;
        // break skips the return and falls to the exception below. This happens only when the
        // container is absent.
        missingId: {
            id = R.id.container;
            // This is null when no child has this ID, and ClassCastException is thrown if the
            // child is not a FrameLayout.
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ActivitySignUpBinding((ConstraintLayout) view, container);
        }
        // Builds a readable message from the resource name of the missing ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
