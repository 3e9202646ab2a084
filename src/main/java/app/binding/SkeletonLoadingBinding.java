/*
 * Binds a LinearLayout root around a single placeholder child. With only one lookup, bind checks
 * it inline and throws naming skeleton_loading_view if it is absent, with no labelled block.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SkeletonLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View skeletonView;

    public SkeletonLoadingBinding(@NonNull LinearLayout rootView, @NonNull View skeletonView) {
        this.root = rootView;
        this.skeletonView = skeletonView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SkeletonLoadingBinding bind(@NonNull View rootView) {
        int id = R.id.skeleton_loading_view;
        View skeletonView = ViewBindings.findChildViewById(rootView, id);
        if (skeletonView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The LinearLayout cast runs only once the child exists; a root of another type raises
        // ClassCastException here.
        return new SkeletonLoadingBinding((LinearLayout) rootView, skeletonView);
    }
}
