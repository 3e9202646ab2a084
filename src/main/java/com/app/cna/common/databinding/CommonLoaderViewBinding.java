/*
 * View binding for the common loader layout, whose root view is itself the progress bar. inflate
 * builds the layout and passes it to bind, which wraps that single view.
 */
package com.app.cna.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.app.cna.common.R;

public final class CommonLoaderViewBinding {
    private final ProgressBar rootView;
    public final ProgressBar progressBarView;

    private CommonLoaderViewBinding(ProgressBar rootView, ProgressBar progressBarView) {
        this.rootView = rootView;
        this.progressBarView = progressBarView;
    }

    /**
     * The same ProgressBar fills both rootView and progressBarView. A null view throws
     * NullPointerException naming rootView, and a view of another type fails the cast.
     */
    public static CommonLoaderViewBinding bind(View view) {
        if (view != null) {
            ProgressBar progressBar = (ProgressBar) view;
            return new CommonLoaderViewBinding(progressBar, progressBar);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * Passes no parent, so the inflated view gets no parent layout params and stays detached.
     */
    public static CommonLoaderViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public ProgressBar getRoot() {
        return this.rootView;
    }

    public static CommonLoaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params. When attachToParent is true the
        // view is added explicitly, and parent must then be non-null.
        View root = inflater.inflate(R.layout.common_loader_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
