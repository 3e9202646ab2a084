/*
 * Holds typed references to the views of the fragment_more_details_dialog layout: a
 * ConstraintLayout root and three TextViews. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up each child by ID and hands them to the private constructor. An instance is built only
 * after every required child has been found.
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

public final class FragmentMoreDetailsDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root to ConstraintLayout and passes it for
     * both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout loConstraint;

    @NonNull
    public final TextView moreDescription;

    @NonNull
    public final TextView moreTitle;

    @NonNull
    public final TextView tvOk;

    private FragmentMoreDetailsDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout loConstraint, @NonNull TextView moreDescription,
            @NonNull TextView moreTitle, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.loConstraint = loConstraint;
        this.moreDescription = moreDescription;
        this.moreTitle = moreTitle;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root stays detached, and the caller must add it to a
        // view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching LayoutParams, and attaching is done
        // by addView below. Calling with attachToParent true and a null parent therefore fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_more_details_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreDetailsDialogBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException instead of the missing-ID error.
        ConstraintLayout loConstraint = (ConstraintLayout) rootView;

        int id;
        // id always holds the last ID tried, and a break leaves it on the view that was not found.
        // For example, a missing more_title reaches the throw with id == R.id.more_title.
        missingId: {
            id = R.id.more_description;
            TextView moreDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreDescription == null) {
                break missingId;
            }

            id = R.id.more_title;
            TextView moreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreTitle == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            return new FragmentMoreDetailsDialogBinding(loConstraint, loConstraint,
                    moreDescription, moreTitle, tvOk);
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message ends
        // with, for example, id/tv_ok.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
