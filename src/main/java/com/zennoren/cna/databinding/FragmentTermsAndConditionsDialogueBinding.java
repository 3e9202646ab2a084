/*
 * Binds the fragment_terms_and_conditions_dialogue layout to typed, non-null fields, one of which
 * is a nested FragmentProfileInformationBinding for the included layout_app_information view. The
 * inflate overloads inflate the layout and pass its root to bind, and bind checks the four
 * required ids in order before building the instance through the private constructor. The root
 * itself fills layoutTermsAndConditions, while navLayout is a separate ConstraintLayout found by
 * id. A missing child ends binding with a NullPointerException naming the first absent id.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentTermsAndConditionsDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, as is btnTAndC, so any click handling is set on a TextView rather than a
   * Button.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnTAndC;

  /**
   * Binding of the included layout, built by FragmentProfileInformationBinding.bind from the child
   * with id layout_app_information; its views are reached through it.
   */
  @NonNull
  public final FragmentProfileInformationBinding layoutAppInformation;

  /**
   * Set by casting the root, so it is the same object getRoot returns, unlike navLayout, which is
   * a child found by id.
   */
  @NonNull
  public final ConstraintLayout layoutTermsAndConditions;

  @NonNull
  public final ConstraintLayout navLayout;

  @NonNull
  public final TextView privacyPolicy;

  private FragmentTermsAndConditionsDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnTAndC,
      @NonNull FragmentProfileInformationBinding layoutAppInformation,
      @NonNull ConstraintLayout layoutTermsAndConditions, @NonNull ConstraintLayout navLayout,
      @NonNull TextView privacyPolicy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTAndC = btnTAndC;
    this.layoutAppInformation = layoutAppInformation;
    this.layoutTermsAndConditions = layoutTermsAndConditions;
    this.navLayout = navLayout;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the layout root itself comes back for bind; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions_dialogue, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsDialogueBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Checks run btn_close, btn_t_and_c, layout_app_information, nav_layout, privacy_policy and
    // stop at the first miss, so only that id is reported.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_t_and_c;
      TextView btnTAndC = ViewBindings.findChildViewById(rootView, id);
      if (btnTAndC == null) {
        break missingId;
      }

      id = R.id.layout_app_information;
      View layoutAppInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppInformation == null) {
        break missingId;
      }
      // The included view's own children are bound inside FragmentProfileInformationBinding.bind,
      // which runs before nav_layout and privacy_policy are checked.
      FragmentProfileInformationBinding binding_layoutAppInformation = FragmentProfileInformationBinding.bind(layoutAppInformation);

      // The root is cast rather than searched for, since findChildViewById looks only below it; a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout layoutTermsAndConditions = (ConstraintLayout) rootView;

      id = R.id.nav_layout;
      ConstraintLayout navLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      return new FragmentTermsAndConditionsDialogueBinding((ConstraintLayout) rootView, btnClose,
          btnTAndC, binding_layoutAppInformation, layoutTermsAndConditions, navLayout, privacyPolicy);
    }
    // Turns the failing id into its package:type/entry name for the message, for example
    // <package>:id/nav_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
