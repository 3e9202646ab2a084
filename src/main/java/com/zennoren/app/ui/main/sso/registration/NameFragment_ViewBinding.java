/*
 * Connects NameFragment to its inflated layout. The constructor looks up the three input views by
 * id, stores them in the fragment's fields, and attaches listeners to the gender, next and back
 * views that call the fragment's handler methods. unbind undoes all of this by nulling the fields
 * and listeners, and it may be called only once.
 */
package com.zennoren.app.ui.main.sso.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.InputConstraintLayout;

public class NameFragment_ViewBinding implements Unbinder {
  private NameFragment target;

  private View genderClickView;

  private View nextClickView;

  private View backClickView;

  public NameFragment_ViewBinding(final NameFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type, and the exception
    // message names the field.
    target.iclFname = Utils.findRequiredViewAsType(source, R.id.icl_fname, "field 'iclFname'", InputConstraintLayout.class);
    target.iclLname = Utils.findRequiredViewAsType(source, R.id.icl_lname, "field 'iclLname'", InputConstraintLayout.class);
    // A single lookup gives the view that is both the iclGender field and a click target. It is
    // kept in genderClickView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.icl_gender, "field 'iclGender' and method 'openGenderSelectionView'");
    target.iclGender = Utils.castView(view, R.id.icl_gender, "field 'iclGender'", InputConstraintLayout.class);
    genderClickView = view;
    // The debouncing listener merges rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGenderSelectionView();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onClickNext' and method 'onLongClickNext'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClickNext();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    NameFragment target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iclFname = null;
    target.iclLname = null;
    target.iclGender = null;

    genderClickView.setOnClickListener(null);
    genderClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView.setOnLongClickListener(null);
    nextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
