/*
 * First registration step, which collects an email, a password and its confirmation. Tapping Next,
 * or the keyboard's next action on the confirm field, hides the keyboard, clears old errors,
 * validates the fields and connectivity, then registers as an SSO listener and asks ssoApi whether
 * the email is already registered. onAuthChange handles the reply. For an existing account it
 * shows a dialog offering login, password reset or dismissal; for any other status it saves the
 * credentials in the UserProfile singleton and pushes NameFragment. The isMoving flag ties
 * callbacks to a request started here.
 */
package com.zennoren.app.ui.main.sso.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.feature.sso.UserProfile;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.sso.DefaultSignInActivity;
import com.zennoren.app.ui.main.sso.ForgotPasswordActivity;
import com.zennoren.app.ui.main.sso.LoginActivity;
import com.zennoren.app.ui.main.sso.RegistrationActivity;
import com.zennoren.app.ui.main.sso.SsoLoginViewUtil;
import com.zennoren.app.ui.view.InputConstraintLayout;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.ViewUtil;
import com.valnedor.mobilesso.MCMobileSSOAuthStatus;
import com.valnedor.mobilesso.MCMobileSSOListener;

import javax.inject.Inject;

public class EmailFragment extends BaseFragment implements MCMobileSSOListener {

    /**
     * Injected in onCreate through fragmentComponent, so it is set before any view handler can
     * call validateFieldsAndMovetonext.
     */
    @Inject
    SsoApi ssoApi;
    @BindView(R.id.icl_email)
    InputConstraintLayout iclEmail;
    @BindView(R.id.icl_password)
    InputConstraintLayout iclPassword;
    @BindView(R.id.icl_confirm_password)
    InputConstraintLayout iclConfirmPassword;
    @BindView(R.id.progress)
    View progressView;
    private Unbinder unbinder;
    /**
     * Kept in a field so the dialog's button callbacks can dismiss it; it stays null until
     * emailExistAlert runs.
     */
    private AlertDialog alert = null;
    /**
     * Set true when the existence check is sent and reset only in onDestroyView; onAuthChange
     * ignores callbacks while it is false.
     */
    private boolean isMoving;

    public static EmailFragment newInstance() {
        return new EmailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentComponent().inject(this);
        // Keeps the soft keyboard hidden when this window first appears.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        handleImeAction();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before unbinding so a late SSO reply is not delivered to a
        // fragment whose views are gone.
        ssoApi.removeAuthListener(this);
        isMoving = false;
        unbinder.unbind();
    }

    private void handleImeAction() {
        // Only IME_ACTION_NEXT is consumed; returning false lets other editor actions keep their
        // default handling.
        iclConfirmPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                validateFieldsAndMovetonext();
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.next_button)
    public void onClickNext() {
        validateFieldsAndMovetonext();
    }

    @OnLongClick(R.id.next_button)
    public void onLongClickNext() {

    }

    @OnClick(R.id.back_button)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    public void validateFieldsAndMovetonext() {
        // getActivity is null once the fragment is detached, and in that case the call does
        // nothing.
        if ((getActivity()) != null) {
            ViewUtil.hideKeyboard(getActivity());
            // Old errors are cleared first, so only the problems found by this pass stay shown.
            resetErrorStates();
            boolean isFormValid = validateField();
            if (isFormValid) {
                isMoving = true;
                showProgress(true);
                // The listener is added before the request is sent, so a fast reply is not missed.
                ssoApi.addAuthListener(this);
                ssoApi.isUserExist(iclEmail.getText());
            }
        }
    }

    /**
     * Checks each field on its own so all errors show at once; within a field the first failing
     * rule wins. Example: an empty email, a short password and a longer but different confirmation
     * give "required", "length" and "not match" errors.
     */
    private boolean validateField() {
        String email = iclEmail.getText();
        String password = iclPassword.getText();
        String confirmPassword = iclConfirmPassword.getText();
        boolean isFormValid = true;

        if (TextUtils.isEmpty(email)) {
            iclEmail.setErrorText(getString(R.string.error_field_required));
            isFormValid = false;
        } else if (!SsoLoginViewUtil.isEmailValid(email)) {
            iclEmail.setErrorText(getString(R.string.error_invalid_email));
            isFormValid = false;
        }

        if (TextUtils.isEmpty(password)) {
            iclPassword.setErrorText(getString(R.string.error_field_required));
            isFormValid = false;
        } else if (!SsoLoginViewUtil.isPasswordValid(password)) {
            iclPassword.setErrorText(getString(R.string.error_password_length));
            isFormValid = false;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            iclConfirmPassword.setErrorText(getString(R.string.error_field_required));
            isFormValid = false;
        } else if (!SsoLoginViewUtil.isPasswordValid(confirmPassword)) {
            iclConfirmPassword.setErrorText(getString(R.string.error_password_length));
            isFormValid = false;
        } else if (!SsoLoginViewUtil.passwordIsConfirm(confirmPassword, password)) {
            iclConfirmPassword.setErrorText(getString(R.string.error_password_is_not_match));
            isFormValid = false;
        }

        // The connectivity check runs even when fields have already failed, so the offline message
        // can appear alongside field errors.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ((RegistrationActivity) getActivity()).showOfflineMessage();
            isFormValid = false;
        }
        return isFormValid;
    }

    private void resetErrorStates() {
        iclEmail.resetNormal();
        iclPassword.resetNormal();
        iclConfirmPassword.resetNormal();
    }

    /**
     * The credentials go into the shared UserProfile for later steps. NameFragment is added on top
     * rather than replacing this one, with back-stack entry "name", so Back returns here.
     */
    public void moveToNameFragment() {
        UserProfile.getInstance().setUsername(iclEmail.getText());
        UserProfile.getInstance().setPassword(iclPassword.getText());
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.login_form, NameFragment.newInstance())
                .addToBackStack("name")
                .commit();
    }

    public void showProgress(boolean isShow) {
        progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAuthChange(MCMobileSSOAuthStatus mcMobileSSOAuthStatus, String mcMobileSSOResponseData) {
        // Ignores auth events this fragment did not start with its existence check.
        if (!isMoving) {
            return;
        }
        showProgress(false);
        // One-shot: the listener is removed after the first accepted reply.
        ssoApi.removeAuthListener(this);
        switch (mcMobileSSOAuthStatus) {
            case UserExists:
                emailExistAlert();
                break;
            case UserDoesNotExists:
            // Unknown and Error are handled like an unregistered email, so registration continues
            // when the check cannot decide.
            case Unknown:
            case Error:
                moveToNameFragment();
                break;
        }
    }

    /**
     * The three callbacks are, in order, go to login, go to password reset prefilled with the
     * entered email, and just close. The first two also pass a DefaultSignInActivity intent and
     * finish the current activity. The email field is marked with an error in every case.
     */
    private void emailExistAlert() {
        alert = Dialogs.showEmailExistAlert(getActivity(), view -> {
            if (alert != null) {
                alert.dismiss();
                startActivity(LoginActivity.getStartIntent(getContext(), new Intent(getContext(), DefaultSignInActivity.class)));
                getActivity().finish();
            }
        }, view -> {
            if (alert != null) {
                alert.dismiss();
                startActivity(ForgotPasswordActivity.getStartIntent(getContext(), iclEmail.getText(), new Intent(getContext(), DefaultSignInActivity.class)));
                getActivity().finish();
            }
        }, view -> {
            if (alert != null) {
                alert.dismiss();
            }
        });
        iclEmail.setErrorText(getString(R.string.email_already_exist));
        iclEmail.setError();
    }
}
