/*
 * Wires a ForgotPasswordActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields, and attaches debounced click listeners that call the
 * activity's cancel, ok and submit handlers; unbind undoes all of it. The view7f090055,
 * view7f0900a9 and view7f0900aa fields keep the clicked views so that unbind can remove their
 * listeners. Construction must come after the layout is set, and unbind may run only once per
 * binding.
 */
package com.zennoren.app.ui.main.sso;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;
import com.zennoren.app.ui.view.InputConstraintLayout;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ForgotPasswordActivity target;

    private View view7f090055;

    private View view7f0900a9;

    private View view7f0900aa;

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        // Using the window's decor view as the search root lets the lookups find any view in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.iclForgotPassword =
                Utils.findRequiredViewAsType(source, R.id.icl_forgot_password, "field 'iclForgotPassword'", InputConstraintLayout.class);
        target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
        View view;
        // One lookup serves both the tvCancel field and the click source for closeScreen. A
        // missing view fails here, and the quoted description names the field and method in that
        // failure.
        view = Utils.findRequiredView(source, R.id.activity_login_tv_cancel, "field 'tvCancel' and method 'closeScreen'");
        target.tvCancel = view;
        view7f090055 = view;
        // The debouncing listener drops repeat taps that arrive before the first one is handled,
        // so a double tap does not call closeScreen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeScreen();
            }
        });
        target.clForgotPass = Utils.findRequiredView(source, R.id.clForgotPass, "field 'clForgotPass'");
        target.clForgotPassSuccess = Utils.findRequiredView(source, R.id.clForgotPassSuccess, "field 'clForgotPassSuccess'");
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        // This button has no field in the activity; only the binding keeps it, in view7f0900a9.
        view = Utils.findRequiredView(source, R.id.btn_forgot_ok, "method 'moveToDefaultScreen'");
        view7f0900a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moveToDefaultScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forgot_submit, "method 'onClickForgotSubmit'");
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other two handlers, onClickForgotSubmit receives the tapped view.
                target.onClickForgotSubmit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iclForgotPassword = null;
        target.progressView = null;
        target.tvCancel = null;
        target.clForgotPass = null;
        target.clForgotPassSuccess = null;
        target.tvEmail = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, which
        // they captured as target.
        view7f090055.setOnClickListener(null);
        view7f090055 = null;
        view7f0900a9.setOnClickListener(null);
        view7f0900a9 = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;

        // The base binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
