/*
 * Binds a layout whose root is itself a TextView, so the root and textView fields hold the same
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding2 implements ViewBinding {
    public final TextView rootView;

    /**
     * The same reference as rootView; there is no child lookup.
     */
    public final TextView textView;

    public TextOnlyBinding2(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TextOnlyBinding2 bind(View rootView) {
        // Null is rejected explicitly, because no lookup runs first that would otherwise fail on
        // it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        TextView textView = (TextView) rootView;
        return new TextOnlyBinding2(textView, textView);
    }
}
