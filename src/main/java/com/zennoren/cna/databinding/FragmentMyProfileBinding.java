/*
 * Binds the fragment_my_profile layout: four TextViews and an included loader inside a
 * ConstraintLayout root. The inflate methods create the view tree and pass its root to bind. bind
 * finds each child by ID in a fixed order, wraps the loader view in CommonLoaderViewBinding, and
 * builds the instance through the private constructor. Any child that is not found stops bind with
 * a NullPointerException naming that ID.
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

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.zennoren.cna.R;

public final class FragmentMyProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cnaProfile;

    /**
     * Nested binding over the view with ID common_loader, through which the loader's own views are
     * reached.
     */
    @NonNull
    public final CommonLoaderViewBinding commonLoader;

    @NonNull
    public final TextView tvManageProfileDesc;

    @NonNull
    public final TextView tvManageProfileTitle;

    @NonNull
    public final TextView tvProfileName;

    private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cnaProfile, @NonNull CommonLoaderViewBinding commonLoader,
            @NonNull TextView tvManageProfileDesc, @NonNull TextView tvManageProfileTitle,
            @NonNull TextView tvProfileName) {
        this.rootView = rootView;
        this.cnaProfile = cnaProfile;
        this.commonLoader = commonLoader;
        this.tvManageProfileDesc = tvManageProfileDesc;
        this.tvManageProfileTitle = tvManageProfileTitle;
        this.tvProfileName = tvProfileName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. The parent, when given, only shapes the LayoutParams,
        // and addView below performs the attach.
        View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyProfileBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the throw after the block can name whichever view
        // caused the break.
        int id;
        missingId: {
            id = R.id.cna_profile;
            TextView cnaProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cnaProfile == null) {
                break missingId;
            }

            id = R.id.common_loader;
            View commonLoader = ViewBindings.findChildViewById(rootView, id);
            if (commonLoader == null) {
                break missingId;
            }
            // Called only after common_loader is found. Whatever CommonLoaderViewBinding.bind
            // requires of that view is checked here, before tv_manage_profile_desc and the later
            // IDs.
            CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

            id = R.id.tv_manage_profile_desc;
            TextView tvManageProfileDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvManageProfileDesc == null) {
                break missingId;
            }

            id = R.id.tv_manage_profile_title;
            TextView tvManageProfileTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvManageProfileTitle == null) {
                break missingId;
            }

            id = R.id.tv_profile_name;
            TextView tvProfileName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProfileName == null) {
                break missingId;
            }

            // The root cast comes last, after all children are found, so a root of another type
            // fails here with ClassCastException.
            return new FragmentMyProfileBinding((ConstraintLayout) rootView, cnaProfile,
                    binding_commonLoader, tvManageProfileDesc, tvManageProfileTitle, tvProfileName);
        }
        // Example: if tv_manage_profile_title is absent, the first two lookups and the loader bind
        // succeed, and id stays R.id.tv_manage_profile_title. The message then ends with
        // id/tv_manage_profile_title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
