/*
 * Connects a LoginActivity to its layout. The constructor finds the email and password inputs, the
 * result layout and the progress view, and stores them in the activity. It then hooks the sign-in
 * button's click and long click, the forgot-password link and the back button to the activity's
 * handlers. unbind clears those fields and listeners once, then clears the base binding.
 */
package com.zennoren.app.ui.main.sso;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;
import com.zennoren.app.ui.view.InputConstraintLayout;
import com.zennoren.app.ui.view.ResultLayout;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;

    private View view7f090189;

    private View view7f0904c0;

    private View view7f0902b2;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is the search root, so views anywhere in the activity window are found.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails if the view is missing or not of the given class, and the quoted text
        // names the field in that failure.
        target.iclEmail = Utils.findRequiredViewAsType(source, R.id.icl_email, "field 'iclEmail'", InputConstraintLayout.class);
        target.iclPassword =
                Utils.findRequiredViewAsType(source, R.id.icl_password, "field 'iclPassword'", InputConstraintLayout.class);
        target.resultLayout = Utils.findRequiredViewAsType(source, R.id.cl_result_layout, "field 'resultLayout'", ResultLayout.class);
        target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
        View view;
        // The sign-in button gets two listeners from one lookup: a debounced click and a plain
        // long click.
        view = Utils.findRequiredView(source, R.id.email_sign_in_button, "method 'onClickSignin' and method 'onLongClickedSignin'");
        view7f090189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSignin(p0);
            }
        });
        // The long-click result is passed straight back, so onLongClickedSignin decides whether
        // the press is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClickedSignin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClickForgotPassword'");
        // Only the binding keeps the forgot-password and back views, since the activity declares
        // no fields for them.
        view7f0904c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForgotPassword(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_back_button, "method 'closeScreen'");
        view7f0902b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeScreen();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iclEmail = null;
        target.iclPassword = null;
        target.resultLayout = null;
        target.progressView = null;

        view7f090189.setOnClickListener(null);
        // The sign-in button needs both of its listeners removed, since it was given two.
        view7f090189.setOnLongClickListener(null);
        view7f090189 = null;
        view7f0904c0.setOnClickListener(null);
        view7f0904c0 = null;
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;

        super.unbind();
    }
}
