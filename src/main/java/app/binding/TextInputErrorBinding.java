/*
 * Binds an inflated text-input row with a title, an input layout, an edit text and two error text
 * views under a ConstraintLayout root. bind resolves five required children in a fixed order and
 * stops at the first absent one, throwing NullPointerException with that id's resource name.
 * Otherwise it passes all five, plus the cast root, to the constructor. getRoot returns that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.SecuredTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view carrying image_view_error must be an AppCompatTextView or a subclass, because the
   * lookup result is assigned to that type.
   */
  @NonNull
  public final AppCompatTextView imageViewError;

  @NonNull
  public final SecuredTextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView textViewError;

  @NonNull
  public final AppCompatTextView textViewTitle;

  public TextInputErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageViewError, @NonNull SecuredTextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout, @NonNull AppCompatTextView textViewError,
      @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewError = imageViewError;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.textViewError = textViewError;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputErrorBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.image_view_error;
      AppCompatTextView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.text_input_editText;
      // A view at this id that is not a SecuredTextInputEditText throws ClassCastException at this
      // assignment.
      SecuredTextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      AppCompatTextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a non-ConstraintLayout root gives
      // ClassCastException here.
      return new TextInputErrorBinding((ConstraintLayout) rootView, imageViewError,
          textInputEditText, textInputLayout, textViewError, textViewTitle);
    }
    // Example: if image_view_error is found but text_input_editText is absent, id is
    // R.id.text_input_editText and the remaining three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
