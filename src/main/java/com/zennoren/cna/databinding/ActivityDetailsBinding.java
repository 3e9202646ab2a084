package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennoren.cna.R;

/**
 * A view binding class for the resource layout/activity_details.xml.
 * <p>
 * Provides direct access to the views that have IDs in the corresponding layout file.
 */
public final class ActivityDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object that getRoot returns.
     */
    @NonNull
    public final FrameLayout detailsActivity;

    private ActivityDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout detailsActivity) {
        this.rootView = rootView;
        this.detailsActivity = detailsActivity;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached so the call returns the layout root, not the parent. Root
        // only supplies layout params.
        View view = inflater.inflate(R.layout.activity_details, root, false);
        // A non-null root is required when attachToRoot is true; otherwise addView throws.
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
    public static ActivityDetailsBinding bind(@NonNull View view) {
        // Fails fast with a named exception before the casts below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // detailsActivity is the root view itself, not a child lookup. Both fields hold the same
        // FrameLayout, and no ID can be missing.
        FrameLayout detailsActivity = (FrameLayout) view;
        // A root of any type other than FrameLayout throws ClassCastException.
        return new ActivityDetailsBinding((FrameLayout) view, detailsActivity);
    }
}
