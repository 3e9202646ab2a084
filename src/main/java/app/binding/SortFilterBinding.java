/*
 * Wraps a layout whose root is itself a LifeStyleSortFilterView. There are no child lookups; bind
 * just casts the root and stores it in both fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennoren.ui.custom_view.LifeStyleSortFilterView;

public final class SortFilterBinding implements ViewBinding {
    @NonNull
    public final LifeStyleSortFilterView rootView;

    @NonNull
    public final LifeStyleSortFilterView container;

    public SortFilterBinding(@NonNull LifeStyleSortFilterView rootView,
            @NonNull LifeStyleSortFilterView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LifeStyleSortFilterView getRoot() {
        return rootView;
    }

    @NonNull
    public static SortFilterBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, with the message rootView, because the @NonNull annotation does
        // not check anything at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LifeStyleSortFilterView container = (LifeStyleSortFilterView) rootView;
        return new SortFilterBinding((LifeStyleSortFilterView) rootView, container);
    }
}
