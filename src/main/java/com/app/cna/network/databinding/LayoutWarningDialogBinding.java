/*
 * Binds the layout_warning_dialog layout, which exposes the same five child views, under the same
 * field names and ids, as LayoutCommonWarningDialogBinding: two buttons, an icon and two text
 * views inside a ConstraintLayout root. Callers get a binding either by inflating, which ends in
 * bind, or by calling bind on an existing view. A missing child stops binding with a
 * NullPointerException naming its id.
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

public final class LayoutWarningDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the inflated layout root, not any parent it was attached to.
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

  private LayoutWarningDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the common warning dialog binding; bind itself checks
    // child ids, not which layout produced the view.
    View root = inflater.inflate(R.layout.layout_warning_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarningDialogBinding bind(@NonNull View rootView) {
    // The first child view that is not found stops the lookup; its id is reported.
    int id;
    // For instance, if only tv_warning_header were absent, the four earlier lookups succeed and
    // the break leaves id set to R.id.tv_warning_header.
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

      // All lookups passed; casting the root to ConstraintLayout fails with ClassCastException if
      // the layout's root type changes.
      return new LayoutWarningDialogBinding((ConstraintLayout) rootView, btnWarningAccept,
          btnWarningReject, ivIcWarning, tvWarningDescription, tvWarningHeader);
    }
    // Turns the failed id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
