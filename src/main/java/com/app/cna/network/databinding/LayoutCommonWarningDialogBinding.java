/*
 * Binds the layout_common_warning_dialog layout: a ConstraintLayout root holding accept and reject
 * buttons, a warning icon, and header and description text views. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and builds the binding only once all five
 * are found. The public final fields then give callers typed access to those views without further
 * lookups.
 */
package com.app.cna.network.databinding;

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

import com.app.cna.network.R;

public final class LayoutCommonWarningDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the inflated layout root, not the parent it
   * may have been added to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWarningAccept;

  @NonNull
  public final Button btnWarningReject;

  @NonNull
  public final ImageView ivIcWarning;

  @NonNull
  public final TextView tvWarningDescription;

  @NonNull
  public final TextView tvWarningHeader;

  private LayoutCommonWarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnWarningAccept, @NonNull Button btnWarningReject,
      @NonNull ImageView ivIcWarning, @NonNull TextView tvWarningDescription,
      @NonNull TextView tvWarningHeader) {
    this.rootView = rootView;
    this.btnWarningAccept = btnWarningAccept;
    this.btnWarningReject = btnWarningReject;
    this.ivIcWarning = ivIcWarning;
    this.tvWarningDescription = tvWarningDescription;
    this.tvWarningHeader = tvWarningHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root; when
    // requested, the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonWarningDialogBinding bind(@NonNull View rootView) {
    // The first child view that is not found stops the lookup; its id is reported.
    int id;
    // Any break skips the return and falls through to the error path with id still holding the id
    // that was not found. For example, if the accept button exists but the reject button does not,
    // id equals R.id.btn_warning_reject when the exception is built.
    missingId: {
      id = R.id.btn_warning_accept;
      Button btnWarningAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnWarningAccept == null) {
        break missingId;
      }

      id = R.id.btn_warning_reject;
      Button btnWarningReject = ViewBindings.findChildViewById(rootView, id);
      if (btnWarningReject == null) {
        break missingId;
      }

      id = R.id.iv_ic_warning;
      ImageView ivIcWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivIcWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning_description;
      TextView tvWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningDescription == null) {
        break missingId;
      }

      id = R.id.tv_warning_header;
      TextView tvWarningHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningHeader == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast to ConstraintLayout, so a
      // layout whose root has another type throws ClassCastException here.
      return new LayoutCommonWarningDialogBinding((ConstraintLayout) rootView, btnWarningAccept,
          btnWarningReject, ivIcWarning, tvWarningDescription, tvWarningHeader);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
