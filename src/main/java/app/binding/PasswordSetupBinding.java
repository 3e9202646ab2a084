/*
 * Binds a password setup screen on a NestedScrollView root. It holds back and next buttons, email,
 * password and confirm-password input layouts, an HTML advisory text, sign-in and steps text
 * views, a password LinearLayout and two optional guidelines. bind checks each required id in turn
 * and throws a NullPointerException naming the first one missing, while the two guidelines are
 * fetched without checks and may be null. The progress view and the toolbar are each found as
 * plain Views and passed to their own binding's bind, so they are exposed as nested bindings
 * instead of raw views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.SSOTextInputLayout;

public final class PasswordSetupBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * Null when the layout in use has no guidelineEnd view; guidelineStart behaves the same way.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout passwordLayout;

  /**
   * A nested binding made from the progress_view child by ProgressBarBinding.bind.
   */
  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final SSOTextInputLayout confirmPasswordLayout;

  @NonNull
  public final SSOTextInputLayout emailLayout;

  @NonNull
  public final SSOTextInputLayout passwordInputLayout;

  /**
   * A nested binding from a toolbar view whose id comes from a different resource class than the
   * rest.
   */
  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final HtmlTextView passwordAdvisory;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView stepsText;

  public PasswordSetupBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton backButton, @NonNull AppCompatButton nextButton,
      @Nullable Guideline guidelineEnd, @Nullable Guideline guidelineStart,
      @NonNull LinearLayout passwordLayout, @NonNull ProgressBarBinding progress,
      @NonNull SSOTextInputLayout confirmPasswordLayout, @NonNull SSOTextInputLayout emailLayout,
      @NonNull SSOTextInputLayout passwordInputLayout, @NonNull HeaderBarBinding toolbar,
      @NonNull HtmlTextView passwordAdvisory, @NonNull TextView signInText,
      @NonNull TextView stepsText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.passwordLayout = passwordLayout;
    this.progress = progress;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.emailLayout = emailLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.toolbar = toolbar;
    this.passwordAdvisory = passwordAdvisory;
    this.signInText = signInText;
    this.stepsText = stepsText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
      // Neither guideline lookup touches id, so a missing guideline never reaches the throw. If
      // ll_password is absent next, the message names ll_password.
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guidelineStart);

      id = R.id.ll_password;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Called only after the null check, so it never gets null. An exception it raises leaves
      // this method directly and skips the missing-ID message.
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.til_confirm_password;
      SSOTextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.til_email;
      SSOTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.til_password;
      SSOTextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Follows the same pattern as progress: the toolbar view is wrapped only once it is known to
      // exist.
      HeaderBarBinding binding_toolbar = HeaderBarBinding.bind(toolbar);

      id = R.id.tv_password_advisory;
      HtmlTextView passwordAdvisory = ViewBindings.findChildViewById(rootView, id);
      if (passwordAdvisory == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView stepsText = ViewBindings.findChildViewById(rootView, id);
      if (stepsText == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, after every required lookup, and a root of another
      // type throws ClassCastException here.
      return new PasswordSetupBinding((NestedScrollView) rootView, backButton, nextButton,
          guidelineEnd, guidelineStart, passwordLayout, binding_progress, confirmPasswordLayout,
          emailLayout, passwordInputLayout, binding_toolbar, passwordAdvisory, signInText,
          stepsText);
    }
    // If rootView is not a ViewGroup, findChildViewById finds nothing, so the first lookup breaks
    // and btn_back is the id named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
