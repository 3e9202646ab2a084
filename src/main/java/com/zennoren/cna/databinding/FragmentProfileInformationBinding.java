/*
 * Binds the fragment_profile_information layout: three TextViews, two body texts and a title,
 * inside a ConstraintLayout root. Both inflate methods create the view tree and pass its root to
 * bind. bind finds each TextView by ID in the order body_1, body_2, title and builds the binding
 * through the private constructor. If any of the three is missing, bind throws a
 * NullPointerException naming the first one absent.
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

public final class FragmentProfileInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvProfileInformationBody1;

    @NonNull
    public final TextView tvProfileInformationBody2;

    @NonNull
    public final TextView tvProfileInformationTitle;

    private FragmentProfileInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvProfileInformationBody1,
            @NonNull TextView tvProfileInformationBody2,
            @NonNull TextView tvProfileInformationTitle) {
        this.rootView = rootView;
        this.tvProfileInformationBody1 = tvProfileInformationBody1;
        this.tvProfileInformationBody2 = tvProfileInformationBody2;
        this.tvProfileInformationTitle = tvProfileInformationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached and the caller must add it to
        // a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. With attachToParent true, addView below attaches the root,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_profile_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileInformationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which ID is reported. With both body_1 and the title missing,
            // the break at body_1 comes first, so only body_1 is named.
            id = R.id.tv_profile_information_body_1;
            TextView tvProfileInformationBody1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProfileInformationBody1 == null) {
                break missingId;
            }

            id = R.id.tv_profile_information_body_2;
            TextView tvProfileInformationBody2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProfileInformationBody2 == null) {
                break missingId;
            }

            id = R.id.tv_profile_information_title;
            TextView tvProfileInformationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProfileInformationTitle == null) {
                break missingId;
            }

            // The root cast follows the lookups, so a root that is not a ConstraintLayout, with
            // all three children present, fails here with ClassCastException.
            return new FragmentProfileInformationBinding((ConstraintLayout) rootView,
                    tvProfileInformationBody1, tvProfileInformationBody2, tvProfileInformationTitle);
        }
        // getResourceName turns the int ID into its package:type/entry string, so the message
        // reads, for example, id/tv_profile_information_title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
