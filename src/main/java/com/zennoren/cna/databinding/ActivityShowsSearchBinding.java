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

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.zennoren.cna.R;

/**
 * A view binding class for the resource layout/activity_shows_search.xml.
 * <p>
 * Provides direct access to the views that have IDs in the corresponding layout file.
 */
public final class ActivityShowsSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonLoaderViewBinding commonLoader;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityShowsSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonLoaderViewBinding commonLoader,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.commonLoader = commonLoader;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowsSearchBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityShowsSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached so the layout root is returned. Root supplies only layout
        // params.
        View view = inflater.inflate(R.layout.activity_shows_search, root, false);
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
    public static ActivityShowsSearchBinding bind(@NonNull View view) {
        // id holds the lookup in progress, so the error names the view that was absent.
        int id;
        // A break means a required child was not found; reaching the return means both were.
        missingId: {
            id = R.id.common_loader;
            // Found as a plain View, then wrapped in its own binding class.
            View commonLoader = ViewBindings.findChildViewById(view, id);
            if (commonLoader == null) {
                break missingId;
            }
            // This is only reached once the loader view exists, so bind never receives null here.
            CommonLoaderViewBinding binding__commonLoader = CommonLoaderViewBinding.bind(commonLoader);

            // This is checked only after the loader is bound. A missing loader is reported first,
            // even if this container is also absent.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivityShowsSearchBinding((ConstraintLayout) view, binding__commonLoader,
                    fragmentContainer);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
