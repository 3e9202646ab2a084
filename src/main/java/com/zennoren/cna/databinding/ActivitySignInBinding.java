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
 * A view binding class for the resource layout/activity_sign_in.xml.
 * <p>
 * Provides direct access to the views that have IDs in the corresponding layout file.
 */
public final class ActivitySignInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerView;

    private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout containerView) {
        this.rootView = rootView;
        this.containerView = containerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached so the layout root is returned. Root supplies only layout
        // params.
        View view = inflater.inflate(R.layout.activity_sign_in, root, false);
        // Root must be non-null when attachToRoot is true, or addView throws.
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
    public static ActivitySignInBinding bind(@NonNull View view) {
        // id holds the lookup in progress, so the error names the view that was absent.
        int id;
        // A break means the required container was not found; reaching the return means it was.
        missingId: {
            id = R.id.container_view;
            // A view with this ID but another type fails with ClassCastException here.
            FrameLayout containerView = ViewBindings.findChildViewById(view, id);
            if (containerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ActivitySignInBinding((ConstraintLayout) view, containerView);
        }
        // Turns the numeric ID into its resource name for a readable message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
