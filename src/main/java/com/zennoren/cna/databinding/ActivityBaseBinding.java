package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennoren.cna.R;

/**
 * A view binding class for the resource layout/activity_base.xml.
 * <p>
 * Provides direct access to the views that have IDs in the corresponding layout file.
 */
public final class ActivityBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityBaseBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied and nothing is attached.
     */
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes false so the inflater uses root only for layout params and returns the inflated
        // view itself rather than root. Attaching is done below.
        View view = inflater.inflate(R.layout.activity_base, root, false);
        // When attachToRoot is true, root must be non-null or addView throws.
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
    public static ActivityBaseBinding bind(@NonNull View view) {
        // This check makes a null view fail with a named NullPointerException instead of failing
        // at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new ActivityBaseBinding((ConstraintLayout) view);
    }
}
