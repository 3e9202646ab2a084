/*
 * Wires the OK button to AccountCreatedActivity.onClickSignin through ButterKnife and undoes the
 * wiring on unbind. When only the activity is given, the window's decor view is the root searched
 * for the button.
 */
package com.zennoren.app.ui.main.sso;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

public class AccountCreatedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountCreatedActivity target;

  private View view7f090049;

  public AccountCreatedActivity_ViewBinding(AccountCreatedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountCreatedActivity_ViewBinding(AccountCreatedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming the method when the layout lacks this id, so a
    // renamed or removed button is caught when the activity binds.
    view =
        Utils.findRequiredView(source,
            R.id.activity_account_created_btn_ok, "method 'onClickSignin'");
    view7f090049 = view;
    // Uses ButterKnife's debouncing listener, so a rapid second tap does not run onClickSignin
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    view7f090049.setOnClickListener(null);
    view7f090049 = null;

    super.unbind();
  }
}
