/*
 * Gives typed access to the edit field and error label inside an eye-witness input view. bind
 * looks up edit_text and then error_text, throwing with the resource name of the first one
 * missing. The root is stored as a plain View and is never cast.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * EyeWitnessEditText's own views (view_eye_witness_edittext, merged into the custom view): the field
 * and its error message.
 */
public final class ViewEyeWitnessEditTextBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts a root of any view class; no cast can fail.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView errorText;

  private ViewEyeWitnessEditTextBinding(@NonNull View rootView, @NonNull AppCompatEditText editText,
      @NonNull AppCompatTextView errorText) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEyeWitnessEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // edit_text is checked first, so a root lacking both children reports edit_text.
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root is passed through uncast, unlike the sibling bindings that cast to a layout
      // class.
      return new ViewEyeWitnessEditTextBinding(rootView, editText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
