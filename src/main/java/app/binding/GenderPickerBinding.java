/*
 * Gives typed access to a gender selection layout: three AppCompatButtons and an inner
 * ConstraintLayout under a ConstraintLayout root. bind finds the female, male and not-to-say
 * buttons and then the inner container, in that order. Each lookup runs only if the previous one
 * succeeded. The first missing id ends the chain with a NullPointerException naming it. Otherwise
 * the constructor stores all four views alongside the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenderPickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatButton femaleButton;

    public final AppCompatButton maleButton;

    public final AppCompatButton notToSayButton;

    /**
     * A separate ConstraintLayout found by cl_gender_picker below the root, not the root itself.
     * It is checked last, so a layout missing it fails only after all three buttons are found.
     */
    public final ConstraintLayout genderPicker;

    public GenderPickerBinding(ConstraintLayout rootView,
                               AppCompatButton femaleButton,
                               AppCompatButton maleButton,
                               AppCompatButton notToSayButton,
                               ConstraintLayout genderPicker) {
        this.rootView = rootView;
        this.femaleButton = femaleButton;
        this.maleButton = maleButton;
        this.notToSayButton = notToSayButton;
        this.genderPicker = genderPicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout with btn_female, btn_male, btn_not_to_say
     * and cl_gender_picker below it. For example, if only btn_male is missing, the chain stops at
     * the second lookup and reports btn_male without checking the rest.
     */
    public static GenderPickerBinding bind(View rootView) {
        int id;
        missingId: {
            AppCompatButton femaleButton = ViewBindings.findChildViewById(rootView, R.id.btn_female);
            if (femaleButton != null) {
                AppCompatButton maleButton = ViewBindings.findChildViewById(rootView, R.id.btn_male);
                if (maleButton != null) {
                    AppCompatButton notToSayButton = ViewBindings.findChildViewById(rootView, R.id.btn_not_to_say);
                    if (notToSayButton != null) {
                        ConstraintLayout genderPicker = ViewBindings.findChildViewById(rootView, R.id.cl_gender_picker);
                        if (genderPicker != null) {
                            // The root cast happens only after all four lookups succeed.
                            return new GenderPickerBinding((ConstraintLayout) rootView, femaleButton, maleButton,
                                    notToSayButton, genderPicker);
                        }
                        // The else branches in this chain record the id of the lookup that failed
                        // at each depth.
                        id = R.id.cl_gender_picker;
                    } else {
                        id = R.id.btn_not_to_say;
                    }
                } else {
                    id = R.id.btn_male;
                }
            } else {
                id = R.id.btn_female;
            }
        }
        // getResourceName gives the package:id/entry form of the recorded id, for use in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
