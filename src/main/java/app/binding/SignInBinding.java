/*
 * Binds a sign-in screen laid out inside a NestedScrollView root to typed fields. bind resolves
 * children in order, treating the two guidelines as optional and every other child as required. It
 * wraps the progress view and the toolbar in their own bindings. The first required child that is
 * not found aborts binding with a NullPointerException naming its resource id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.SSOResultLayout;
import com.zennoren.ui.custom_view.SSOTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignInBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final SSOResultLayout resultLayout;

  /**
   * Null when the current layout variant has no guidelineEnd, so read it only after a null check;
   * the same holds for guidelineStart.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivMepass;

  /**
   * ProgressBarBinding built from progress_view; the raw view itself is not kept.
   */
  @NonNull
  public final ProgressBarBinding progressView;

  @NonNull
  public final SSOTextInputLayout tilEmail;

  @NonNull
  public final SSOTextInputLayout tilPassword;

  /**
   * HeaderBarBinding wrapping the view found by the SDK toolbar id.
   */
  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final HtmlTextView tvPasswordAdvisory;

  @NonNull
  public final TextView tvSignIn;

  public SignInBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnSignIn, @NonNull SSOResultLayout resultLayout,
      @Nullable Guideline guidelineEnd, @Nullable Guideline guidelineStart,
      @NonNull AppCompatImageView ivMepass, @NonNull ProgressBarBinding progressView,
      @NonNull SSOTextInputLayout tilEmail, @NonNull SSOTextInputLayout tilPassword,
      @NonNull HeaderBarBinding toolbar, @NonNull AppCompatTextView tvForgetPassword,
      @NonNull HtmlTextView tvPasswordAdvisory, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSignIn = btnSignIn;
    this.resultLayout = resultLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivMepass = ivMepass;
    this.progressView = progressView;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.toolbar = toolbar;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPasswordAdvisory = tvPasswordAdvisory;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, the message below names exactly that
    // view.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.cl_result_layout;
      SSOResultLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // The guidelines are optional in some layout variants
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);

      // Like guidelineEnd, this result goes straight into the binding without a null check and
      // without updating id, so an absent guideline never triggers the exception.
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guidelineStart);

      id = R.id.iv_mepass;
      AppCompatImageView ivMepass = ViewBindings.findChildViewById(rootView, id);
      if (ivMepass == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Nested layouts are bound inline. If ProgressBarBinding.bind throws, that exception leaves
      // here and the remaining lookups are skipped.
      ProgressBarBinding progressView3 = ProgressBarBinding.bind(progressView);

      id = R.id.til_email;
      SSOTextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_password;
      SSOTextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // This toolbar id comes from com.mibefen.sdk.R, so the layout must use that resource rather
      // than an app-local id.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderBarBinding toolbar2 = HeaderBarBinding.bind(toolbar);

      // Lookups continue in a fixed order, so when several views are absent only the first in this
      // sequence is reported; for example, tv_forget_password is named before tv_signin.
      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_advisory;
      HtmlTextView tvPasswordAdvisory = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordAdvisory == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException for any other root type,
      // after all lookups have passed.
      return new SignInBinding((NestedScrollView) rootView, btnBack, btnSignIn, resultLayout,
          guidelineEnd, guidelineStart, ivMepass, progressView3, tilEmail, tilPassword, toolbar2,
          tvForgetPassword, tvPasswordAdvisory, tvSignIn);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources, and that exception replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
