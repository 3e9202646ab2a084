/*
 * Binds EmailFragment's three input layouts and progress view to its layout by id. It wires the
 * next button's click and long click and the back button's click to the fragment's methods. Those
 * two views are kept so unbind can remove their listeners, and unbind may run only once.
 */
package com.zennoren.app.ui.main.sso.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.InputConstraintLayout;

public class EmailFragment_ViewBinding implements Unbinder {
  private EmailFragment target;

  private View view7f0a01ad;

  private View view7f0a004b;

  public EmailFragment_ViewBinding(final EmailFragment target, View source) {
    this.target = target;

    View view;
    target.iclEmail = Utils.findRequiredViewAsType(source, R.id.icl_email, "field 'iclEmail'", InputConstraintLayout.class);
    target.iclPassword = Utils.findRequiredViewAsType(source, R.id.icl_password, "field 'iclPassword'", InputConstraintLayout.class);
    target.iclConfirmPassword = Utils.findRequiredViewAsType(source, R.id.icl_confirm_password, "field 'iclConfirmPassword'", InputConstraintLayout.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
    // One view serves two handlers, so it is fetched once and given both listeners.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onClickNext' and method 'onLongClickNext'");
    view7f0a01ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNext();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        target.onLongClickNext();
        // Returning true consumes the long press, so the view does not also deliver an ordinary
        // click after it.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBack'");
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    EmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above and
    // throws.
    this.target = null;

    target.iclEmail = null;
    target.iclPassword = null;
    target.iclConfirmPassword = null;
    target.progressView = null;

    // Both the click and the long-click listener must be removed, since each holds a reference to
    // the fragment.
    view7f0a01ad.setOnClickListener(null);
    view7f0a01ad.setOnLongClickListener(null);
    view7f0a01ad = null;
    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
  }
}
