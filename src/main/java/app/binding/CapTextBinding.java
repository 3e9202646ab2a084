/*
 * Wraps a layout whose root is itself the caption view. bind casts the given view to CapTextView
 * and stores that one object as both root and captionView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennoren.ui.custom_view.CapTextView;

public final class CapTextBinding implements ViewBinding {
    @NonNull
    public final CapTextView rootView;

    @NonNull
    public final CapTextView captionView;

    public CapTextBinding(@NonNull CapTextView rootView, @NonNull CapTextView captionView) {
        this.rootView = rootView;
        this.captionView = captionView;
    }

    @Override
    @NonNull
    public CapTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CapTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the root is any other type. No child lookup is
        // done.
        CapTextView captionView = (CapTextView) rootView;

        return new CapTextBinding((CapTextView) rootView, captionView);
    }
}
