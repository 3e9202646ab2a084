/*
 * Wraps a layout whose root is itself the checkbox, so both fields refer to the same
 * AppCompatCheckBox.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxBinding implements ViewBinding {
  @NonNull
  public final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox box;

  public CheckBoxBinding(@NonNull AppCompatCheckBox rootView, @NonNull AppCompatCheckBox box) {
    this.rootView = rootView;
    this.box = box;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxBinding bind(@NonNull View rootView) {
    // This explicit check gives a message naming the argument, since there are no child lookups
    // that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    AppCompatCheckBox box = (AppCompatCheckBox) rootView;

    return new CheckBoxBinding((AppCompatCheckBox) rootView, box);
  }
}
