/*
 * Binds a date-of-birth entry layout: a container, day, month and year edit fields, two separator
 * text views, an error text, an error icon and a title. bind looks up these nine children by id in
 * a fixed order under the given root. It quits at the first absent one with a NullPointerException
 * that names its resource; otherwise it builds one instance holding them plus the root cast to
 * ConstraintLayout. Callers read the public final fields directly, and nothing here reads or
 * checks the entered date.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class DobInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id under the root, so it is a different view from rootView
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout dobContainer;

  @NonNull
  public final AppCompatEditText dayInput;

  @NonNull
  public final AppCompatEditText monthInput;

  @NonNull
  public final AppCompatEditText yearInput;

  @NonNull
  public final AppCompatTextView slash1;

  @NonNull
  public final AppCompatTextView slash2;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView errorIcon;

  @NonNull
  public final AppCompatTextView dobTitle;

  public DobInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dobContainer, @NonNull AppCompatEditText dayInput,
      @NonNull AppCompatEditText monthInput, @NonNull AppCompatEditText yearInput,
      @NonNull AppCompatTextView slash1, @NonNull AppCompatTextView slash2,
      @NonNull AppCompatTextView errorText, @NonNull AppCompatTextView errorIcon,
      @NonNull AppCompatTextView dobTitle) {
    this.rootView = rootView;
    this.dobContainer = dobContainer;
    this.dayInput = dayInput;
    this.monthInput = monthInput;
    this.yearInput = yearInput;
    this.slash1 = slash1;
    this.slash2 = slash2;
    this.errorText = errorText;
    this.errorIcon = errorIcon;
    this.dobTitle = dobTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DobInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the break path reports exactly the view that failed.
    // Moving a lookup without its id assignment would name the wrong view in the error.
    missingId: {
      id = R.id.cl_dob;
      ConstraintLayout dobContainer = ViewBindings.findChildViewById(rootView, id);
      if (dobContainer == null) {
        break missingId;
      }

      id = R.id.et_dob_dd;
      // findChildViewById is generic, so if this id belongs to a view of another type, the
      // assignment itself throws ClassCastException before the null check is reached.
      AppCompatEditText dayInput = ViewBindings.findChildViewById(rootView, id);
      if (dayInput == null) {
        break missingId;
      }

      id = R.id.et_dob_mm;
      AppCompatEditText monthInput = ViewBindings.findChildViewById(rootView, id);
      if (monthInput == null) {
        break missingId;
      }

      id = R.id.et_dob_yy;
      AppCompatEditText yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }

      id = R.id.slash1;
      AppCompatTextView slash1 = ViewBindings.findChildViewById(rootView, id);
      if (slash1 == null) {
        break missingId;
      }

      id = R.id.slash2;
      AppCompatTextView slash2 = ViewBindings.findChildViewById(rootView, id);
      if (slash2 == null) {
        break missingId;
      }

      id = R.id.tv_dob_error;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_dob_error_icon;
      AppCompatTextView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.tv_dob_title;
      AppCompatTextView dobTitle = ViewBindings.findChildViewById(rootView, id);
      if (dobTitle == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only beneath the
      // root and never returns the root itself.
      return new DobInputBinding((ConstraintLayout) rootView, dobContainer, dayInput, monthInput,
          yearInput, slash1, slash2, errorText, errorIcon, dobTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
