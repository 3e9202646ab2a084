/*
 * Binds the date-of-birth registration fragment's fields to views in its inflated layout. It
 * routes the terms checkbox, create button and back button events to the fragment's handlers. The
 * constructor looks each view up by id and fails if a required one is absent. It also keeps the
 * three views that received listeners so unbind can detach them later. unbind is meant to run once
 * after construction; it clears the fragment's fields and listeners, and a second call throws.
 */
package com.zennoren.app.ui.main.sso.registration;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class DOBFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private DOBFragment target;

  /**
   * Held only so unbind can remove the click listener it set; the same applies to the two fields
   * below.
   */
  private View view7f0a004b;

  private View view7f0a0050;

  private View view7f090085;

  public DOBFragment_ViewBinding(final DOBFragment target, View source) {
    this.target = target;

    View view;
    target.dobDDView = Utils.findRequiredViewAsType(source, R.id.etDOBDD, "field 'dobDDView'", EditText.class);
    target.dobMMView = Utils.findRequiredViewAsType(source, R.id.etDOBMM, "field 'dobMMView'", EditText.class);
    target.dobYYView = Utils.findRequiredViewAsType(source, R.id.etDOBYY, "field 'dobYYView'", EditText.class);
    target.clDOB = Utils.findRequiredViewAsType(source, R.id.cl_dob, "field 'clDOB'", ConstraintLayout.class);
    target.etDOBTitle = Utils.findRequiredViewAsType(source, R.id.etDOBTitle, "field 'etDOBTitle'", TextView.class);
    target.imgDOBErrorIcon = Utils.findRequiredViewAsType(source, R.id.imgDOBErrorIcon, "field 'imgDOBErrorIcon'", TextView.class);
    target.tvErrorDOB = Utils.findRequiredViewAsType(source, R.id.tvErrorDOB, "field 'tvErrorDOB'", TextView.class);
    // This view backs both a field and a checked-change handler, so it is looked up once and then
    // cast. The description string is what appears in the error if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.fragment_dob_cb_term_condition, "field 'cbTermCondition' and method 'cbTermConditionChange'");
    target.cbTermCondition = Utils.castView(view, R.id.fragment_dob_cb_term_condition, "field 'cbTermCondition'", CheckBox.class);
    view7f0a0050 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.cbTermConditionChange(button, isChecked);
      }
    });
    target.cbReceiveNews = Utils.findRequiredViewAsType(source, R.id.fragment_dob_cb_receive_news, "field 'cbReceiveNews'", CheckBox.class);
    target.cbReceivePromotion = Utils.findRequiredViewAsType(source, R.id.fragment_dob_cb_receive_promotion, "field 'cbReceivePromotion'", CheckBox.class);
    target.tvErrorTermCondition = Utils.findRequiredViewAsType(source, R.id.tvErrorTermCondition, "field 'tvErrorTermCondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_button, "field 'btnCreateNow' and method 'onClickNext'");
    target.btnCreateNow = Utils.castView(view, R.id.create_button, "field 'btnCreateNow'", Button.class);
    view7f0a004b = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not call onClickNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNext(clicked);
      }
    });
    // The back button feeds only a method and never a field, so it is found but not cast or stored
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBack'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DOBFragment target = this.target;
    // Guards against a second unbind: target is read into a local first, and the field is nulled
    // before any work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dobDDView = null;
    target.dobMMView = null;
    target.dobYYView = null;
    target.clDOB = null;
    target.etDOBTitle = null;
    target.imgDOBErrorIcon = null;
    target.tvErrorDOB = null;
    target.cbTermCondition = null;
    target.cbReceiveNews = null;
    target.cbReceivePromotion = null;
    target.tvErrorTermCondition = null;
    target.btnCreateNow = null;

    ((CompoundButton) view7f0a0050).setOnCheckedChangeListener(null);
    view7f0a0050 = null;
    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
