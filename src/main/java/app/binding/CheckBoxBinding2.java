/*
 * Binds a layout made of a single AppCompatCheckBox. bind stores it as both rootView and checkBox,
 * so the two fields refer to the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatCheckBox rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    public CheckBoxBinding2(@NonNull AppCompatCheckBox rootView,
            @NonNull AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public AppCompatCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoxBinding2 bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView". A non-null view of another type
        // fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView;

        return new CheckBoxBinding2((AppCompatCheckBox) rootView, checkBox);
    }
}
