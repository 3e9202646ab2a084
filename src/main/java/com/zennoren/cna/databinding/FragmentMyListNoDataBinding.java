/*
 * Binds the fragment_my_list_no_data layout: an ImageView and a TextView inside a ConstraintLayout
 * root. bind looks up the two children by ID and reuses the root as myListConstraintLayout. The
 * inflate methods inflate the layout and then delegate to bind. FragmentMyListBaseBinding and
 * FragmentNewsListBinding also call bind on an included view, so these same requirements apply
 * inside those layouts.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentMyListNoDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgSuccess;

    /**
     * Refers to the same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final ConstraintLayout myListConstraintLayout;

    @NonNull
    public final TextView tvSuccessItemDesc;

    private FragmentMyListNoDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgSuccess, @NonNull ConstraintLayout myListConstraintLayout,
            @NonNull TextView tvSuccessItemDesc) {
        this.rootView = rootView;
        this.imgSuccess = imgSuccess;
        this.myListConstraintLayout = myListConstraintLayout;
        this.tvSuccessItemDesc = tvSuccessItemDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyListNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies LayoutParams here. Attaching happens solely through
        // addView when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_list_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyListNoDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img_success;
            ImageView imgSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSuccess == null) {
                break missingId;
            }

            // This cast comes after the img_success check, so a missing img_success is reported
            // before a wrong root type would raise ClassCastException.
            ConstraintLayout myListConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.tv_success_item_desc;
            TextView tvSuccessItemDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessItemDesc == null) {
                break missingId;
            }

            return new FragmentMyListNoDataBinding((ConstraintLayout) rootView, imgSuccess,
                    myListConstraintLayout, tvSuccessItemDesc);
        }
        // For example, a missing tv_success_item_desc leaves id == R.id.tv_success_item_desc, and
        // that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
