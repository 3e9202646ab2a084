/*
 * Gives typed, non-null references to the views of the fragment_signin layout, so sign-in code
 * reads fields instead of searching the view tree. Either inflate overload inflates the layout and
 * passes the new root to bind, and bind can also be called on a tree already inflated from that
 * layout. bind looks up each required child by id in a fixed order, wraps the included
 * common_loader layout in its own binding, and hands the results to the private constructor. If a
 * child is absent it throws a NullPointerException naming the first missing id, so no instance is
 * built with a field left null.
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

public final class FragmentSigninBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; fragmentSignin points to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advisoryTitle;

  @NonNull
  public final Button btnShowPassword;

  @NonNull
  public final Button btnSignIn;

  /**
   * This is the binding of the included layout rather than a view, made by
   * CommonLoaderViewBinding.bind from the child with id common_loader; that layout's children are
   * reached through it.
   */
  @NonNull
  public final CommonLoaderViewBinding commonLoader;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final Button forgotPassword;

  /**
   * Set by casting the root rather than by a lookup, so it is the same ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentSignin;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailWarningMsg;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordWarningMsg;

  /**
   * Held as a plain View, so a caller that needs a subclass must cast it.
   */
  @NonNull
  public final View view;

  private FragmentSigninBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advisoryTitle,
      @NonNull Button btnShowPassword, @NonNull Button btnSignIn,
      @NonNull CommonLoaderViewBinding commonLoader, @NonNull EditText etPassword,
      @NonNull EditText etUserName, @NonNull Button forgotPassword,
      @NonNull ConstraintLayout fragmentSignin, @NonNull ImageView iconInfo, @NonNull TextView tv1,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailWarningMsg, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordWarningMsg, @NonNull View view) {
    this.rootView = rootView;
    this.advisoryTitle = advisoryTitle;
    this.btnShowPassword = btnShowPassword;
    this.btnSignIn = btnSignIn;
    this.commonLoader = commonLoader;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.forgotPassword = forgotPassword;
    this.fragmentSignin = fragmentSignin;
    this.iconInfo = iconInfo;
    this.tv1 = tv1;
    this.tvEmail = tvEmail;
    this.tvEmailWarningMsg = tvEmailWarningMsg;
    this.tvPassword = tvPassword;
    this.tvPasswordWarningMsg = tvPasswordWarningMsg;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the call returns the layout's own
    // root for bind instead of the parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup happens here, so a layout edit that drops a required id fails at inflation
    // rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in the order below and stop at the first miss, so with both et_password and
    // tv_email absent the message names et_password only.
    missingId: {
      id = R.id.advisory_title;
      TextView advisoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (advisoryTitle == null) {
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

      id = R.id.common_loader;
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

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

      // findChildViewById searches only below the root and never returns the root itself, so the
      // root is cast instead; a root of any other type throws ClassCastException here.
      ConstraintLayout fragmentSignin = (ConstraintLayout) rootView;

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and fragmentSignin hold one object.
      return new FragmentSigninBinding((ConstraintLayout) rootView, advisoryTitle, btnShowPassword,
          btnSignIn, binding_commonLoader, etPassword, etUserName, forgotPassword, fragmentSignin,
          iconInfo, tv1, tvEmail, tvEmailWarningMsg, tvPassword, tvPasswordWarningMsg, view);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message reads
    // like Missing required view with ID: <package>:id/btn_sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
