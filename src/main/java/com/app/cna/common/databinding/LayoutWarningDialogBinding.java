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

/**
 * Holds the warning dialog's views, looked up once in bind(). The root must be a ConstraintLayout.
 */
public final class LayoutWarningDialogBinding {
    public final Button btnWarningAccept;
    public final Button btnWarningReject;
    public final ImageView ivIcWarning;
    private final ConstraintLayout rootView;
    public final TextView tvWarningDescription;
    public final TextView tvWarningHeader;

    private LayoutWarningDialogBinding(ConstraintLayout constraintLayout, Button button, Button button2, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.btnWarningAccept = button;
        this.btnWarningReject = button2;
        this.ivIcWarning = imageView;
        this.tvWarningDescription = textView;
        this.tvWarningHeader = textView2;
    }

    public static LayoutWarningDialogBinding bind(View view) {
        // Holds the ID being looked up at each step, so the exception names the first missing view
        // in check order.
        int i;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_warning_accept);
        if (button != null) {
            i = R.id.btn_warning_reject;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btn_warning_reject);
            if (button2 != null) {
                i = R.id.iv_ic_warning;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_ic_warning);
                if (imageView != null) {
                    i = R.id.tv_warning_description;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_warning_description);
                    if (textView != null) {
                        i = R.id.tv_warning_header;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_warning_header);
                        if (textView2 != null) {
                            // All five views were found. A root that is not a ConstraintLayout
                            // throws ClassCastException here.
                            return new LayoutWarningDialogBinding((ConstraintLayout) view, button, button2, imageView, textView, textView2);
                        }
                    }
                }
            }
        } else {
            // The accept button is checked before i is first assigned, so this branch supplies its
            // ID for the message.
            i = R.id.btn_warning_accept;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutWarningDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutWarningDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated unattached so viewGroup only supplies layout params. When z is true the view is
        // added explicitly, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_warning_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
