/*
 * Binds the fragment_signin_from_player layout to typed, non-null fields so screen code reads
 * views directly instead of searching for them. The inflate overloads inflate the layout and pass
 * its root to bind, which may also be called directly on an already inflated tree. bind fetches
 * twenty-two children by id in a fixed order, turns the common_loader include into a
 * CommonLoaderViewBinding, reuses the root for fromPlayerScreen, and only then calls the private
 * constructor. The first child not found aborts binding with a NullPointerException carrying that
 * id's resource name, so callers never get a partly filled instance.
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

public final class FragmentSigninFromPlayerBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed through getRoot; fromPlayerScreen refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advisoryTitle;

  @NonNull
  public final Button btnCreateAcc;

  @NonNull
  public final Button btnShowPassword;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignInSkip;

  /**
   * Holds the binding of the included layout rather than its root view, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final CommonLoaderViewBinding commonLoader;

  /**
   * Typed as plain View, as is view below; bind only checks that each exists, so callers cast if
   * they need a subclass.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final Button forgotPassword;

  /**
   * Never looked up by id: bind assigns the root cast to ConstraintLayout, so this and getRoot
   * return one object.
   */
  @NonNull
  public final ConstraintLayout fromPlayerScreen;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView ivIcLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final TextView meconnectText;

  @NonNull
  public final TextView tvDontHaveAcc;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailWarningMsg;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordWarningMsg;

  @NonNull
  public final TextView via;

  @NonNull
  public final View view;

  private FragmentSigninFromPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advisoryTitle, @NonNull Button btnCreateAcc, @NonNull Button btnShowPassword,
      @NonNull Button btnSignIn, @NonNull Button btnSignInSkip,
      @NonNull CommonLoaderViewBinding commonLoader, @NonNull View divider,
      @NonNull EditText etPassword, @NonNull EditText etUserName, @NonNull Button forgotPassword,
      @NonNull ConstraintLayout fromPlayerScreen, @NonNull ImageView iconInfo,
      @NonNull ImageView ivIcLogo, @NonNull ImageView logo, @NonNull TextView logoText,
      @NonNull TextView meconnectText, @NonNull TextView tvDontHaveAcc, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailWarningMsg, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordWarningMsg, @NonNull TextView via, @NonNull View view) {
    this.rootView = rootView;
    this.advisoryTitle = advisoryTitle;
    this.btnCreateAcc = btnCreateAcc;
    this.btnShowPassword = btnShowPassword;
    this.btnSignIn = btnSignIn;
    this.btnSignInSkip = btnSignInSkip;
    this.commonLoader = commonLoader;
    this.divider = divider;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.forgotPassword = forgotPassword;
    this.fromPlayerScreen = fromPlayerScreen;
    this.iconInfo = iconInfo;
    this.ivIcLogo = ivIcLogo;
    this.logo = logo;
    this.logoText = logoText;
    this.meconnectText = meconnectText;
    this.tvDontHaveAcc = tvDontHaveAcc;
    this.tvEmail = tvEmail;
    this.tvEmailWarningMsg = tvEmailWarningMsg;
    this.tvPassword = tvPassword;
    this.tvPasswordWarningMsg = tvPasswordWarningMsg;
    this.via = via;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninFromPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninFromPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call so inflate returns the layout root that bind
    // needs, not the parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_signin_from_player, parent, false);
    // Attaching is done by hand after inflating, which needs a non-null parent; a null parent with
    // true here throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // All twenty-two lookups run before this returns, so a layout that lacks any required id fails
    // here, at inflation time.
    return bind(root);
  }

  @NonNull
  public static FragmentSigninFromPlayerBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    // This layout shares most ids with fragment_signin but has no tv_1 and needs nine more, such
    // as btn_sign_in_skip and via, so FragmentSigninBinding.bind cannot be used on it and this
    // bind cannot be used on fragment_signin. Checks stop at the first miss in the order below:
    // with btn_create_acc and logo both missing, only btn_create_acc is reported.
    missingId: {
      id = R.id.advisory_title;
      TextView advisoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (advisoryTitle == null) {
        break missingId;
      }

      id = R.id.btn_create_acc;
      Button btnCreateAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAcc == null) {
        break missingId;
      }

      id = R.id.btn_show_password;
      Button btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_skip;
      Button btnSignInSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInSkip == null) {
        break missingId;
      }

      id = R.id.common_loader;
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      // The include is found first as a plain View and only then wrapped, so the id reported here
      // is the include's own common_loader id.
      CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      Button forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by a cast; if
      // it is not a ConstraintLayout this throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout fromPlayerScreen = (ConstraintLayout) rootView;

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.iv_ic_logo;
      ImageView ivIcLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIcLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_text;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.meconnect_text;
      TextView meconnectText = ViewBindings.findChildViewById(rootView, id);
      if (meconnectText == null) {
        break missingId;
      }

      id = R.id.tv_dont_have_acc;
      TextView tvDontHaveAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvDontHaveAcc == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_warning_msg;
      TextView tvEmailWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailWarningMsg == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_warning_msg;
      TextView tvPasswordWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordWarningMsg == null) {
        break missingId;
      }

      id = R.id.via;
      TextView via = ViewBindings.findChildViewById(rootView, id);
      if (via == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and fromPlayerScreen end up as
      // the same object.
      return new FragmentSigninFromPlayerBinding((ConstraintLayout) rootView, advisoryTitle,
          btnCreateAcc, btnShowPassword, btnSignIn, btnSignInSkip, binding_commonLoader, divider,
          etPassword, etUserName, forgotPassword, fromPlayerScreen, iconInfo, ivIcLogo, logo,
          logoText, meconnectText, tvDontHaveAcc, tvEmail, tvEmailWarningMsg, tvPassword,
          tvPasswordWarningMsg, via, view);
    }
    // Reached only by a break, when id still holds the lookup that failed; getResourceName turns
    // it into package:type/entry form, for example <package>:id/btn_sign_in_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
