/*
 * Binds the sign-in view of GetStartedFragment and sends its taps to clickedLogin through a
 * debouncing listener that drops rapid repeats. The view is also kept here so that unbind can
 * remove the listener after the fragment's field is cleared.
 */
package com.zennoren.app.ui.main.onboarding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class GetStartedFragment_ViewBinding implements Unbinder {
  private GetStartedFragment target;

  private View view2131297251;

  public GetStartedFragment_ViewBinding(final GetStartedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton'");
    target.signInButton = view;
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetStartedFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInButton = null;

    view2131297251.setOnClickListener(null);
    view2131297251 = null;
  }
}
