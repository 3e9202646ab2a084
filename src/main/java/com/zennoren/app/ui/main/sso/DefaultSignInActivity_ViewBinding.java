/*
 * Connects DefaultSignInActivity's layout to its fields and handlers. The constructor looks up
 * each view under the given root and stores it either in the activity or locally, when only a
 * listener is needed; unbind reverses all of it, once. Each sign-in provider has a main button and
 * an error-retry button that call the same handler, so a retry repeats the original action. The
 * activity's bound fields are null after unbind.
 */
package com.zennoren.app.ui.main.sso;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;
import com.zennoren.app.ui.view.ResultLayout;

/**
 * Binds DefaultSignInActivity's seven view fields, the checked-change handler of the terms box and
 * the handlers of its twelve buttons. unbind() clears each of them.
 */
public class DefaultSignInActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private DefaultSignInActivity target;

  /**
   * Views kept only so unbind can remove their listeners; the activity gets no field for them.
   */
  private View viewTermCondition;

  private View viewBtnMeconnect;

  private View viewBtnErrorRetryRegister;

  private View viewBtnCreateAccount;

  private View viewBtnApple;

  private View viewBtnErrorRetryApple;

  private View viewBtnFacebook;

  private View viewBtnErrorRetryFacebook;

  private View viewBtnGmail;

  private View viewBtnErrorRetryGmail;

  private View viewActivity_default_signin_btn_done;

  private View viewActivity_default_signin_btn_cancel;

  private View viewTvCancel;

  public DefaultSignInActivity_ViewBinding(DefaultSignInActivity target) {
    // The window's decor view is the root, so a view anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DefaultSignInActivity_ViewBinding(final DefaultSignInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field in that error.
    target.progressView = Utils.findRequiredView(source, R.id.progressBar, "field 'progressView'");
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.cl_result_layout, "field 'resultLayout'", ResultLayout.class);
    target.cbReceiveNews = Utils.findRequiredViewAsType(source, R.id.activity_default_signin_cb_receive_news, "field 'cbReceiveNews'", CheckBox.class);
    target.cbReceivePromotion = Utils.findRequiredViewAsType(source, R.id.activity_default_signin_cb_receive_promotion, "field 'cbReceivePromotion'", CheckBox.class);
    target.clTermCondition = Utils.findRequiredViewAsType(source, R.id.cl_term_condition, "field 'clTermCondition'", ConstraintLayout.class);
    target.tvErrorTermCondition = Utils.findRequiredViewAsType(source, R.id.tvErrorTermCondition, "field 'tvErrorTermCondition'", TextView.class);
    // One lookup serves both the field and the checked-change listener; castView then checks that
    // the view is a CheckBox.
    view = Utils.findRequiredView(source, R.id.activity_default_signin_cb_term_condition, "field 'cbTermCondition' and method 'cbTermConditionChange'");
    target.cbTermCondition = Utils.castView(view, R.id.activity_default_signin_cb_term_condition, "field 'cbTermCondition'", CheckBox.class);
    viewTermCondition = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Runs on every change of the box, whether the user taps it or code calls setChecked with
        // a new state.
        target.cbTermConditionChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMeconnect, "method 'onClickMeConnectSignin'");
    viewBtnMeconnect = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not start the sign-in twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMeConnectSignin(p0);
      }
    });
    // A retry button wired to the same handler as btnMeconnect.
    view = Utils.findRequiredView(source, R.id.btnErrorRetryRegister, "method 'onClickMeConnectSignin'");
    viewBtnErrorRetryRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMeConnectSignin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateAccount, "method 'onClickCreateAccount'");
    viewBtnCreateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApple, "method 'onClickApple'");
    viewBtnApple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApple(p0);
      }
    });
    // As with the other retry buttons, the handler is shared with the provider button above and
    // receives whichever view was tapped as its argument.
    view = Utils.findRequiredView(source, R.id.btnErrorRetryApple, "method 'onClickApple'");
    viewBtnErrorRetryApple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApple(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFacebook, "method 'onClickFacebook'");
    viewBtnFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebook(p0);
      }
    });
    // Shares onClickFacebook with btnFacebook.
    view = Utils.findRequiredView(source, R.id.btnErrorRetryFacebook, "method 'onClickFacebook'");
    viewBtnErrorRetryFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebook(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGmail, "method 'onClickGoogle'");
    viewBtnGmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoogle(p0);
      }
    });
    // Shares onClickGoogle with btnGmail.
    view = Utils.findRequiredView(source, R.id.btnErrorRetryGmail, "method 'onClickGoogle'");
    viewBtnErrorRetryGmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoogle(p0);
      }
    });
    // The done and cancel buttons below each have their own handler and share it with no other
    // view.
    view = Utils.findRequiredView(source, R.id.activity_default_signin_btn_done, "method 'onCreateSocialLogin'");
    viewActivity_default_signin_btn_done = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateSocialLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_default_signin_btn_cancel, "method 'onTermConditionCancel'");
    viewActivity_default_signin_btn_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermConditionCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'clickCancel'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The only handler here that is called without the clicked view.
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    DefaultSignInActivity target = this.target;
    // A second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as cleared even if a later step fails.
    this.target = null;

    // The activity's fields go back to null, and code that reads them after unbind gets null.
    target.progressView = null;
    target.resultLayout = null;
    target.cbReceiveNews = null;
    target.cbReceivePromotion = null;
    target.clTermCondition = null;
    target.tvErrorTermCondition = null;
    target.cbTermCondition = null;

    ((CompoundButton) viewTermCondition).setOnCheckedChangeListener(null);
    viewTermCondition = null;
    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the activity through these listeners.
    viewBtnMeconnect.setOnClickListener(null);
    viewBtnMeconnect = null;
    viewBtnErrorRetryRegister.setOnClickListener(null);
    viewBtnErrorRetryRegister = null;
    viewBtnCreateAccount.setOnClickListener(null);
    viewBtnCreateAccount = null;
    viewBtnApple.setOnClickListener(null);
    viewBtnApple = null;
    viewBtnErrorRetryApple.setOnClickListener(null);
    viewBtnErrorRetryApple = null;
    viewBtnFacebook.setOnClickListener(null);
    viewBtnFacebook = null;
    viewBtnErrorRetryFacebook.setOnClickListener(null);
    viewBtnErrorRetryFacebook = null;
    viewBtnGmail.setOnClickListener(null);
    viewBtnGmail = null;
    viewBtnErrorRetryGmail.setOnClickListener(null);
    viewBtnErrorRetryGmail = null;
    viewActivity_default_signin_btn_done.setOnClickListener(null);
    viewActivity_default_signin_btn_done = null;
    viewActivity_default_signin_btn_cancel.setOnClickListener(null);
    viewActivity_default_signin_btn_cancel = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
