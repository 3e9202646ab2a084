/*
 * Wraps a layout whose root is itself a TextView. bind checks rootView for null, casts it, and
 * stores that one view as both root and text, with no child lookups.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    public final TextView root;

    public final TextView text;

    public TextOnlyBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static TextOnlyBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
    
        // Fails with ClassCastException if rootView is not a TextView.
        TextView text = (TextView) rootView;

    
        return new TextOnlyBinding((TextView) rootView, text);
    }
}
