/*
 * Wraps a layout whose root is itself a RecyclerView. bind casts the root and stores it in both
 * rootView and rvCaption, so the two fields are the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding4 implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvCaption;

    public RecyclerViewBinding4(@NonNull RecyclerView rootView, @NonNull RecyclerView rvCaption) {
        this.rootView = rootView;
        this.rvCaption = rvCaption;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewBinding4 bind(@NonNull View rootView) {
        // An explicit check makes a null root fail with a NullPointerException labelled rootView
        // before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup happens; a root that is not a RecyclerView throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new RecyclerViewBinding4((RecyclerView) rootView, recyclerView);
    }
}
