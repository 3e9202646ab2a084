/*
 * Binds a screen whose ConstraintLayout root holds two ConstraintLayout sections
 * (cl_forgot_password and cl_email_send_success), an input layout, two buttons, several text
 * views, a result layout, a progress view and a toolbar. bind walks the required children one by
 * one inside nested null checks. For the progress view and the toolbar, it wraps the found view in
 * its own nested binding. The two guidelines are the only lookups that are not checked, so those
 * fields may be null. Any other missing child stops the walk and throws with that child's resource
 * name.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.SSOResultLayout;
import com.zennoren.ui.custom_view.SSOTextInputLayout;

public final class ForgotPasswordBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatButton btnForgotSubmit;

    public final AppCompatButton buttonOkSend;

    public final ConstraintLayout clEmailSendSuccess;

    public final ConstraintLayout clForgotPassword;

    public final SSOResultLayout clResultLayout;

    /**
     * May be null, because bind stores the guideline lookups without checking them; the same holds
     * for guidelineStart.
     */
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    /**
     * Nested binding built from the progress_view child rather than the raw view.
     */
    public final ProgressBarBinding progressBar;

    /**
     * bind casts the child found by til_forgot_password to this custom class, so a different view
     * class there throws ClassCastException.
     */
    public final SSOTextInputLayout tilForgotPassword;

    /**
     * Nested binding built from the toolbar child.
     */
    public final HeaderBarBinding toolbar;

    public final AppCompatTextView tvEmail;

    public final AppCompatTextView tvEmailDes;

    public final AppCompatTextView tvEmailMessage;

    public final AppCompatTextView tvEmailTitle;

    public final AppCompatTextView tvForgotPassword;

    public final AppCompatTextView tvForgotPasswordMessage;

    public ForgotPasswordBinding(ConstraintLayout rootView, AppCompatButton btnForgotSubmit,
            AppCompatButton buttonOkSend, ConstraintLayout clEmailSendSuccess,
            ConstraintLayout clForgotPassword, SSOResultLayout clResultLayout,
            Guideline guidelineEnd, Guideline guidelineStart, ProgressBarBinding progressBar,
            SSOTextInputLayout tilForgotPassword, HeaderBarBinding toolbar,
            AppCompatTextView tvEmail, AppCompatTextView tvEmailDes, AppCompatTextView tvEmailMessage,
            AppCompatTextView tvEmailTitle, AppCompatTextView tvForgotPassword,
            AppCompatTextView tvForgotPasswordMessage) {
        this.rootView = rootView;
        this.btnForgotSubmit = btnForgotSubmit;
        this.buttonOkSend = buttonOkSend;
        this.clEmailSendSuccess = clEmailSendSuccess;
        this.clForgotPassword = clForgotPassword;
        this.clResultLayout = clResultLayout;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.progressBar = progressBar;
        this.tilForgotPassword = tilForgotPassword;
        this.toolbar = toolbar;
        this.tvEmail = tvEmail;
        this.tvEmailDes = tvEmailDes;
        this.tvEmailMessage = tvEmailMessage;
        this.tvEmailTitle = tvEmailTitle;
        this.tvForgotPassword = tvForgotPassword;
        this.tvForgotPasswordMessage = tvForgotPasswordMessage;
    }

    public static ForgotPasswordBinding bind(View rootView) {
        // id is updated before each required lookup, so the final throw can report exactly which
        // one failed.
        int id = R.NavIds.btn_forgot_submit;
        AppCompatButton bBtnForgotSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.NavIds.btn_forgot_submit);
        if (bBtnForgotSubmit != null) {
            id = R.NavIds.btn_ok_send;
            AppCompatButton bBtnOkSend = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.NavIds.btn_ok_send);
            if (bBtnOkSend != null) {
                id = R.NavIds.cl_email_send_success;
                ConstraintLayout bClEmailSendSuccess = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.NavIds.cl_email_send_success);
                if (bClEmailSendSuccess != null) {
                    id = R.NavIds.cl_forgot_password;
                    ConstraintLayout bClForgotPassword = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.NavIds.cl_forgot_password);
                    if (bClForgotPassword != null) {
                        id = R.NavIds.cl_result_layout;
                        // The result layout is required; if it is absent, the walk ends before the
                        // guidelines are even read.
                        SSOResultLayout bClResultLayout = (SSOResultLayout) ViewBindings.findChildViewById(rootView, R.NavIds.cl_result_layout);
                        if (bClResultLayout != null) {

                            // No id update and no null test here. A missing guideline does not
                            // stop bind, and id stays at cl_result_layout until the next
                            // assignment.
                            Guideline bGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.NavIds.guidelineEnd);
                            Guideline bGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.NavIds.guidelineStart);
                            id = R.NavIds.progress_view;
                            // Looked up as a plain View so it can be handed to
                            // ProgressBarBinding.bind, which receives this child as its root.
                            View bProgressView = ViewBindings.findChildViewById(rootView, R.NavIds.progress_view);
                            if (bProgressView != null) {
                                // Any exception thrown by this nested bind propagates out of this
                                // method before the remaining children are looked up.
                                ProgressBarBinding bProgressBar = ProgressBarBinding.bind(bProgressView);
                                id = R.NavIds.til_forgot_password;
                                SSOTextInputLayout bTilForgotPassword = (SSOTextInputLayout) ViewBindings.findChildViewById(rootView, R.NavIds.til_forgot_password);
                                if (bTilForgotPassword != null) {
                                    // The toolbar ID comes from com.mibefen.sdk.R, in the same
                                    // way as the title ID in the other bindings here.
                                    id = com.mibefen.sdk.R.id.toolbar;
                                    View bToolbar = ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.toolbar);
                                    if (bToolbar != null) {
                                        // Same nested pattern as the progress view: the toolbar
                                        // child becomes the root passed to HeaderBarBinding.bind.
                                        HeaderBarBinding bToolbar0 = HeaderBarBinding.bind(bToolbar);
                                        id = R.NavIds.tv_email;

                                        AppCompatTextView bTvEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_email);
                                        if (bTvEmail != null) {

                                            id = R.NavIds.tv_email_des;
                                            AppCompatTextView bTvEmailDes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_email_des);
                                            if (bTvEmailDes != null) {

                                                id = R.NavIds.tv_email_message;
                                                AppCompatTextView bTvEmailMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_email_message);
                                                if (bTvEmailMessage != null) {

                                                    id = R.NavIds.tv_email_title;
                                                    AppCompatTextView bTvEmailTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_email_title);
                                                    if (bTvEmailTitle != null) {

                                                        // Field names differ from the IDs here: tvForgotPass
                                                        // fills tvForgotPassword, and tvForgotPassMsg fills
                                                        // tvForgotPasswordMessage.
                                                        id = R.NavIds.tvForgotPass;
                                                        AppCompatTextView bTvForgotPass = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.NavIds.tvForgotPass);
                                                        if (bTvForgotPass != null) {

                                                            id = R.NavIds.tvForgotPassMsg;
                                                            AppCompatTextView bTvForgotPassMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.NavIds.tvForgotPassMsg);
                                                            if (bTvForgotPassMsg != null) {
                                                                // Arguments follow the constructor order exactly.
                                                                // Every view looked up with a null test is non-null
                                                                // at this point; only the two guidelines may be
                                                                // null.
                                                                return new ForgotPasswordBinding((ConstraintLayout) rootView, bBtnForgotSubmit, bBtnOkSend, bClEmailSendSuccess, bClForgotPassword, bClResultLayout, bGuidelineEnd, bGuidelineStart, bProgressBar, bTilForgotPassword, bToolbar0, bTvEmail, bTvEmailDes, bTvEmailMessage, bTvEmailTitle, bTvForgotPass, bTvForgotPassMsg);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every child up to tv_email_des is found but tv_email_message is missing, id
        // is left at tv_email_message, and getResourceName turns it into the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root that bind cast, which is the view to attach or to set as content.
        return this.rootView;
    }
}
