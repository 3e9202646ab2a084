/*
 * Binds the forgot-password layout: an email EditText, two buttons, five text views, a warning
 * container with its icon and text, two nested ConstraintLayouts, an included loader wrapped in
 * CommonLoaderViewBinding, and the root. inflate builds the views and passes the root to bind.
 * bind performs fourteen id lookups in a fixed order, with the root cast in the middle, and
 * constructs the binding. Two fields differ only in letter case: fragmentForgotPassword is a child
 * found by id, while fragmentForgotpassword is the root itself.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.zennoren.cna.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CommonLoaderViewBinding commonLoader;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView email;

  /**
   * The editable field; the adjacent email field is a TextView, not an input.
   */
  @NonNull
  public final EditText etEmail;

  /**
   * Found by the fragment_forgot_password id inside the root; it is a different object from
   * fragmentForgotpassword.
   */
  @NonNull
  public final ConstraintLayout fragmentForgotPassword;

  /**
   * The same object that getRoot returns, obtained by casting the root.
   */
  @NonNull
  public final ConstraintLayout fragmentForgotpassword;

  @NonNull
  public final ConstraintLayout layoutPswdVerify;

  @NonNull
  public final Button signIn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  /**
   * A container, but warningEmailWrong and warningEmailWrongText are looked up from the root, not
   * through this field.
   */
  @NonNull
  public final ConstraintLayout warning;

  @NonNull
  public final ImageView warningEmailWrong;

  @NonNull
  public final TextView warningEmailWrongText;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull CommonLoaderViewBinding commonLoader,
      @NonNull TextView description, @NonNull TextView email, @NonNull EditText etEmail,
      @NonNull ConstraintLayout fragmentForgotPassword,
      @NonNull ConstraintLayout fragmentForgotpassword, @NonNull ConstraintLayout layoutPswdVerify,
      @NonNull Button signIn, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView title, @NonNull ConstraintLayout warning,
      @NonNull ImageView warningEmailWrong, @NonNull TextView warningEmailWrongText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.commonLoader = commonLoader;
    this.description = description;
    this.email = email;
    this.etEmail = etEmail;
    this.fragmentForgotPassword = fragmentForgotPassword;
    this.fragmentForgotpassword = fragmentForgotpassword;
    this.layoutPswdVerify = layoutPswdVerify;
    this.signIn = signIn;
    this.textView = textView;
    this.textView2 = textView2;
    this.title = title;
    this.warning = warning;
    this.warningEmailWrong = warningEmailWrong;
    this.warningEmailWrongText = warningEmailWrongText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the false flag defers attaching to the next step.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The first lookup; each later one runs only if every earlier child was found.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.common_loader;
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before description and the later children
      // are checked.
      CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_password;
      // ViewBindings.findChildViewById searches inside the root, so this needs a descendant
      // carrying the id; the root itself is not matched.
      ConstraintLayout fragmentForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPassword == null) {
        break missingId;
      }

      // No lookup is needed here. A root that is not a ConstraintLayout throws ClassCastException
      // at this point, after six successful lookups and before layout_pswd_verify is checked.
      ConstraintLayout fragmentForgotpassword = (ConstraintLayout) rootView;

      id = R.id.layout_pswd_verify;
      ConstraintLayout layoutPswdVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutPswdVerify == null) {
        break missingId;
      }

      id = R.id.sign_in;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      // The ids textView and textView2 are used exactly as written; their case and digit must
      // match the layout.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      ConstraintLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_email_wrong;
      ImageView warningEmailWrong = ViewBindings.findChildViewById(rootView, id);
      if (warningEmailWrong == null) {
        break missingId;
      }

      id = R.id.warning_email_wrong_text;
      // This is the last lookup: if only warning_email_wrong_text is absent, the break leaves id
      // at R.id.warning_email_wrong_text.
      TextView warningEmailWrongText = ViewBindings.findChildViewById(rootView, id);
      if (warningEmailWrongText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two ConstraintLayout
      // arguments fragmentForgotPassword and fragmentForgotpassword sit next to each other and
      // have the same type, so swapping them would still compile.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnSubmit,
          binding_commonLoader, description, email, etEmail, fragmentForgotPassword,
          fragmentForgotpassword, layoutPswdVerify, signIn, textView, textView2, title, warning,
          warningEmailWrong, warningEmailWrongText);
    }
    // The message takes the package:type/entry form; in the example above it ends with
    // id/warning_email_wrong_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
