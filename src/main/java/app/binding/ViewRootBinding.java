/*
 * Wraps any non-null view as a binding with no child lookups or cast. For a null view, bind throws
 * a NullPointerException with the message rootView.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewRootBinding implements androidx.viewbinding.ViewBinding {

    public final View rootView;

    public ViewRootBinding(View view) {
        this.rootView = view;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ViewRootBinding bind(View view) {
        if (view != null) {
            return new ViewRootBinding(view);
        }
        throw new NullPointerException("rootView");
    }
}
