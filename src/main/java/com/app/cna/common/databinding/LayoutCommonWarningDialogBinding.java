/*
 * View binding for the common warning dialog layout: a ConstraintLayout root holding accept and
 * reject buttons, an icon, and header and description texts. inflate builds the layout and hands
 * its root to bind, which looks up each child by ID and wraps them in one immutable object.
 * Callers read the public fields and getRoot, and nothing is looked up again after binding.
 */
package com.app.cna.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.cna.common.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCommonWarningDialogBinding {
    public final Button btnWarningAccept;
    public final Button btnWarningReject;
    public final ImageView ivIcWarning;
    private final ConstraintLayout rootView;
    public final TextView tvWarningDescription;
    public final TextView tvWarningHeader;

    private LayoutCommonWarningDialogBinding(ConstraintLayout rootView, Button btnWarningAccept, Button btnWarningReject, ImageView ivIcWarning, TextView tvWarningDescription, TextView tvWarningHeader) {
        this.rootView = rootView;
        this.btnWarningAccept = btnWarningAccept;
        this.btnWarningReject = btnWarningReject;
        this.ivIcWarning = ivIcWarning;
        this.tvWarningDescription = tvWarningDescription;
        this.tvWarningHeader = tvWarningHeader;
    }

    /**
     * Children are looked up in a fixed order: accept, reject, icon, description, header. The
     * first missing one stops the search and its ID names the failure, so a layout missing both
     * buttons reports only the accept button.
     */
    public static LayoutCommonWarningDialogBinding bind(View view) {
        // Holds the ID of the child currently being looked up, so after any failed lookup it names
        // that child for the error message.
        int id;
        Button btnWarningAccept = (Button) ViewBindings.findChildViewById(view, R.id.btn_warning_accept);
        if (btnWarningAccept != null) {
            id = R.id.btn_warning_reject;
            Button btnWarningReject = (Button) ViewBindings.findChildViewById(view, R.id.btn_warning_reject);
            if (btnWarningReject != null) {
                id = R.id.iv_ic_warning;
                ImageView ivIcWarning = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_ic_warning);
                if (ivIcWarning != null) {
                    id = R.id.tv_warning_description;
                    TextView tvWarningDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tv_warning_description);
                    if (tvWarningDescription != null) {
                        id = R.id.tv_warning_header;
                        TextView tvWarningHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tv_warning_header);
                        if (tvWarningHeader != null) {
                            // The root is cast without a check, so binding a view that has all
                            // five children but is not a ConstraintLayout throws
                            // ClassCastException.
                            return new LayoutCommonWarningDialogBinding((ConstraintLayout) view, btnWarningAccept, btnWarningReject, ivIcWarning, tvWarningDescription, tvWarningHeader);
                        }
                    }
                }
            }
        } else {
            // The accept button is checked before id is first assigned, so this branch supplies its
            // ID for the message.
            id = R.id.btn_warning_accept;
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the view in the layout rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutCommonWarningDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCommonWarningDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params. When attachToParent is true the
        // view is added explicitly, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_common_warning_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
