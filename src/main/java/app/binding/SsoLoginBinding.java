/*
 * Binds a sign-in screen rooted at a ConstraintLayout, combining plain views with six nested
 * bindings: appleLogin, facebookLogin, googleLogin, meConnect, consentLayout and progressView.
 * bind walks the ids in field order. For each nested block it first finds the container view, then
 * hands that view to the block's own bind. The first absent id in this method ends the lookups and
 * is reported by name. Nothing is returned until all nineteen children are found and the root cast
 * succeeds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.SSOResultLayout;

public final class SsoLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding built from the cl_apple_login view rather than the view itself.
   */
  @NonNull
  public final AppleLoginBinding appleLogin;

  @NonNull
  public final SocialLoginBinding facebookLogin;

  @NonNull
  public final SocialLoginBinding2 googleLogin;

  /**
   * meConnect wraps cl_me_connect, while meConnectContainer is a separate ConstraintLayout found
   * by cl_me_connect_container; the two are distinct lookups.
   */
  @NonNull
  public final SocialLoginBinding3 meConnect;

  @NonNull
  public final ConstraintLayout meConnectContainer;

  @NonNull
  public final SSOResultLayout resultLayout;

  /**
   * Built from the consent_layout view by SignInFormBinding.bind.
   */
  @NonNull
  public final SignInFormBinding consentLayout;

  /**
   * guidelineEnd and guidelineStart are looked up like any other child, so removing either
   * guideline from the layout makes bind throw, even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Found under iv_btn_close; the field drops the iv_ prefix, so search the layout for that id,
   * not for btn_close.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView ivMeConnect;

  @NonNull
  public final AppCompatImageView ivMepass;

  @NonNull
  public final AppCompatTextView loginWithYourMail;

  /**
   * A binding built from progress_view, not a progress widget itself.
   */
  @NonNull
  public final ProgressBarBinding progressView;

  @NonNull
  public final AppCompatTextView tvCreateMeConnectAccount;

  @NonNull
  public final AppCompatTextView tvDefaultDetail;

  @NonNull
  public final AppCompatTextView tvDoItLater;

  @NonNull
  public final AppCompatTextView tvVia;

  @NonNull
  public final View viewDivider;

  /**
   * Stores each argument as given; only bind ensures that the views and nested bindings came from
   * one root.
   */
  public SsoLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppleLoginBinding appleLogin,
      @NonNull SocialLoginBinding facebookLogin, @NonNull SocialLoginBinding2 googleLogin,
      @NonNull SocialLoginBinding3 meConnect, @NonNull ConstraintLayout meConnectContainer,
      @NonNull SSOResultLayout resultLayout, @NonNull SignInFormBinding consentLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView ivMeConnect,
      @NonNull AppCompatImageView ivMepass, @NonNull AppCompatTextView loginWithYourMail,
      @NonNull ProgressBarBinding progressView,
      @NonNull AppCompatTextView tvCreateMeConnectAccount,
      @NonNull AppCompatTextView tvDefaultDetail, @NonNull AppCompatTextView tvDoItLater,
      @NonNull AppCompatTextView tvVia, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appleLogin = appleLogin;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.meConnect = meConnect;
    this.meConnectContainer = meConnectContainer;
    this.resultLayout = resultLayout;
    this.consentLayout = consentLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.btnClose = btnClose;
    this.ivMeConnect = ivMeConnect;
    this.ivMepass = ivMepass;
    this.loginWithYourMail = loginWithYourMail;
    this.progressView = progressView;
    this.tvCreateMeConnectAccount = tvCreateMeConnectAccount;
    this.tvDefaultDetail = tvDefaultDetail;
    this.tvDoItLater = tvDoItLater;
    this.tvVia = tvVia;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each nested binding is created as soon as its container is found, so any exception from a
   * nested bind surfaces before the later ids in this list are checked.
   */
  @NonNull
  public static SsoLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cl_apple_login;
      View clAppleLogin = ViewBindings.findChildViewById(rootView, id);
      if (clAppleLogin == null) {
        break missingId;
      }
      AppleLoginBinding appleLogin = AppleLoginBinding.bind(clAppleLogin);

      id = R.id.cl_facebook_login;
      View clFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (clFacebookLogin == null) {
        break missingId;
      }
      SocialLoginBinding facebookLogin = SocialLoginBinding.bind(clFacebookLogin);

      id = R.id.cl_google_login;
      View clGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (clGoogleLogin == null) {
        break missingId;
      }
      SocialLoginBinding2 googleLogin = SocialLoginBinding2.bind(clGoogleLogin);

      id = R.id.cl_me_connect;
      View clMeConnect = ViewBindings.findChildViewById(rootView, id);
      if (clMeConnect == null) {
        break missingId;
      }
      SocialLoginBinding3 meConnect = SocialLoginBinding3.bind(clMeConnect);

      id = R.id.cl_me_connect_container;
      ConstraintLayout meConnectContainer = ViewBindings.findChildViewById(rootView, id);
      if (meConnectContainer == null) {
        break missingId;
      }

      // SSOResultLayout is a custom view type, so the layout must declare cl_result_layout with
      // that class, or this assignment throws ClassCastException.
      id = R.id.cl_result_layout;
      SSOResultLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.consent_layout;
      View consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }
      SignInFormBinding consentLayoutBinding = SignInFormBinding.bind(consentLayout);

      // guidelineEnd, guidelineStart and tvDefaultDetail use camelCase ids while the rest use
      // snake_case; each id must match the layout exactly.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_me_connect;
      AppCompatImageView ivMeConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivMeConnect == null) {
        break missingId;
      }

      id = R.id.iv_mepass;
      AppCompatImageView ivMepass = ViewBindings.findChildViewById(rootView, id);
      if (ivMepass == null) {
        break missingId;
      }

      id = R.id.login_with_your_mail;
      AppCompatTextView loginWithYourMail = ViewBindings.findChildViewById(rootView, id);
      if (loginWithYourMail == null) {
        break missingId;
      }

      // If progress_view is missing, id stays R.id.progress_view and the exception names it;
      // tv_create_me_connect_account and the later ids are never looked up.
      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ProgressBarBinding progressViewBinding = ProgressBarBinding.bind(progressView);

      id = R.id.tv_create_me_connect_account;
      AppCompatTextView tvCreateMeConnectAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMeConnectAccount == null) {
        break missingId;
      }

      id = R.id.tvDefaultDetail;
      AppCompatTextView tvDefaultDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDetail == null) {
        break missingId;
      }

      id = R.id.tv_do_it_later;
      AppCompatTextView tvDoItLater = ViewBindings.findChildViewById(rootView, id);
      if (tvDoItLater == null) {
        break missingId;
      }

      id = R.id.tv_via;
      AppCompatTextView tvVia = ViewBindings.findChildViewById(rootView, id);
      if (tvVia == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast comes after all nineteen lookups, so a wrong root type is detected only once
      // every child has been found.
      return new SsoLoginBinding((ConstraintLayout) rootView, appleLogin, facebookLogin, googleLogin,
          meConnect, meConnectContainer, resultLayout, consentLayoutBinding, guidelineEnd,
          guidelineStart, btnClose, ivMeConnect, ivMepass, loginWithYourMail, progressViewBinding,
          tvCreateMeConnectAccount, tvDefaultDetail, tvDoItLater, tvVia, viewDivider);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
