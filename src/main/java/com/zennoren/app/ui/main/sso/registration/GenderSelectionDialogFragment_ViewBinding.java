/*
 * Binds the gender sheet's three buttons to its fields and routes each button's click to its
 * handler. The male, female and prefer-not-to-say buttons go to clickTakePhoto, clickOpenLibrary
 * and clickTakeVideo. Each clickable view is also kept in a field so unbind can remove its
 * listener; unbind throws if called twice.
 */
package com.zennoren.app.ui.main.sso.registration;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class GenderSelectionDialogFragment_ViewBinding implements Unbinder {
  private GenderSelectionDialogFragment target;

  private View view7f0a025b;

  private View view7f0a025c;

  private View view7f0a025d;

  public GenderSelectionDialogFragment_ViewBinding(final GenderSelectionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each button backs both a field and a click method, so it is found once, cast to Button, and
    // then given a debounced listener that drops repeat taps.
    view = Utils.findRequiredView(source, R.id.layout_gender_selected_sheet_btn_male, "field 'btnMale' and method 'clickTakePhoto'");
    target.btnMale = Utils.castView(view, R.id.layout_gender_selected_sheet_btn_male, "field 'btnMale'", Button.class);
    view7f0a025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTakePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gender_selected_sheet_btn_female, "field 'btnFemale' and method 'clickOpenLibrary'");
    target.btnFemale = Utils.castView(view, R.id.layout_gender_selected_sheet_btn_female, "field 'btnFemale'", Button.class);
    view7f0a025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOpenLibrary();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gender_selected_sheet_btn_not_tosay, "field 'btnNotPreferToSay' and method 'clickTakeVideo'");
    target.btnNotPreferToSay = Utils.castView(view, R.id.layout_gender_selected_sheet_btn_not_tosay, "field 'btnNotPreferToSay'", Button.class);
    view7f0a025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTakeVideo();
      }
    });
  }

  @Override
  public void unbind() {
    GenderSelectionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a second unbind fails at the check above.
    this.target = null;

    target.btnMale = null;
    target.btnFemale = null;
    target.btnNotPreferToSay = null;

    // Removing the listeners drops their references to the dialog fragment.
    view7f0a025b.setOnClickListener(null);
    view7f0a025b = null;
    view7f0a025c.setOnClickListener(null);
    view7f0a025c = null;
    view7f0a025d.setOnClickListener(null);
    view7f0a025d = null;
  }
}
