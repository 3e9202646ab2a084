/*
 * Inflates or binds the fragment_sign_in_options layout and holds typed references to its two
 * buttons, logo images, divider and text labels. Both inflate overloads end in bind. bind looks up
 * nine required children in a fixed sequence and constructs the binding only if none is missing.
 * On the first null lookup it stops and throws a NullPointerException carrying that view's
 * resource name.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentSignInOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ImageView ivIcLogo;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as plain View, so any view class with the logo_divider id is accepted without a class
   * check.
   */
  @NonNull
  public final View logoDivider;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final TextView tvCreateAccountTitleText;

  @NonNull
  public final TextView tvLoginOptionTitle;

  @NonNull
  public final TextView via;

  /**
   * Several parameters share a type: four TextViews, two Buttons and two ImageViews. Swapping
   * arguments of the same type at the call in bind would still compile but would wire fields to
   * the wrong views.
   */
  private FragmentSignInOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateAccount, @NonNull Button btnSignIn, @NonNull ImageView ivIcLogo,
      @NonNull ImageView logo, @NonNull View logoDivider, @NonNull TextView logoText,
      @NonNull TextView tvCreateAccountTitleText, @NonNull TextView tvLoginOptionTitle,
      @NonNull TextView via) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnSignIn = btnSignIn;
    this.ivIcLogo = ivIcLogo;
    this.logo = logo;
    this.logoDivider = logoDivider;
    this.logoText = logoText;
    this.tvCreateAccountTitleText = tvCreateAccountTitleText;
    this.tvLoginOptionTitle = tvLoginOptionTitle;
    this.via = via;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false builds the root's layout params from parent without
    // attaching it. The explicit addView then attaches only when asked, and bind runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.fragment_sign_in_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup. For
    // example, if btn_create_account and btn_sign_in resolve but iv_ic_logo is null, the throw
    // reports iv_ic_logo and the six later lookups are skipped.
    missingId: {
      id = R.id.btn_create_account;
      // findChildViewById is generic, so a view with this id that is not a Button fails with
      // ClassCastException at this assignment rather than at the null check.
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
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

      id = R.id.logo_divider;
      View logoDivider = ViewBindings.findChildViewById(rootView, id);
      if (logoDivider == null) {
        break missingId;
      }

      id = R.id.logo_text;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.tv_create_account_title_text;
      TextView tvCreateAccountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccountTitleText == null) {
        break missingId;
      }

      id = R.id.tv_login_option_title;
      TextView tvLoginOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOptionTitle == null) {
        break missingId;
      }

      id = R.id.via;
      TextView via = ViewBindings.findChildViewById(rootView, id);
      if (via == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSignInOptionsBinding((ConstraintLayout) rootView, btnCreateAccount,
          btnSignIn, ivIcLogo, logo, logoDivider, logoText, tvCreateAccountTitleText,
          tvLoginOptionTitle, via);
    }
    // getResourceName returns the full package:type/entry form, so a missing via view is reported
    // with a name ending in id/via.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
