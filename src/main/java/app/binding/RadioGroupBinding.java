/*
 * Wraps a layout whose root is itself a RadioGroup; bind performs no child lookups and stores the
 * same object in both rootView and radioGroup.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

public final class RadioGroupBinding implements ViewBinding {
  public final RadioGroup rootView;

  public final RadioGroup radioGroup;

  public RadioGroupBinding(RadioGroup rootView, RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  public RadioGroup getRoot() {
    return rootView;
  }

  public static RadioGroupBinding bind(View rootView) {
    // No lookup touches rootView here, so null is rejected explicitly. A non-RadioGroup root fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RadioGroup radioGroup = (RadioGroup) rootView;

    return new RadioGroupBinding((RadioGroup) rootView, radioGroup);
  }
}
