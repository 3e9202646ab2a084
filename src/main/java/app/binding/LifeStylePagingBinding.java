/*
 * Binds a layout whose only view is a LifeStylePagingView. rootView and pagingView both point at
 * the one view passed to bind, and no children are looked up.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennoren.ui.custom_view.LifeStylePagingView;

public final class LifeStylePagingBinding implements ViewBinding {
    @NonNull
    public final LifeStylePagingView rootView;

    @NonNull
    public final LifeStylePagingView pagingView;

    public LifeStylePagingBinding(@NonNull LifeStylePagingView rootView,
            @NonNull LifeStylePagingView pagingView) {
        this.rootView = rootView;
        this.pagingView = pagingView;
    }

    @Override
    @NonNull
    public LifeStylePagingView getRoot() {
        return rootView;
    }

    @NonNull
    public static LifeStylePagingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The null check above has already rejected null, so any remaining root that is not a
        // LifeStylePagingView makes this cast throw ClassCastException.
        LifeStylePagingView pagingView = (LifeStylePagingView) rootView;

        return new LifeStylePagingBinding((LifeStylePagingView) rootView, pagingView);
    }
}
