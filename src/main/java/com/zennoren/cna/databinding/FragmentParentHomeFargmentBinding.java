/*
 * Binds the fragment_parent_home_fargment layout: a ConstraintLayout root, a FrameLayout banner
 * container and a leanback VerticalGridView. The inflate methods inflate the layout and hand the
 * root to bind. bind reuses the root as clParentHomeRoot and looks up the other two children by
 * ID. If either child is missing, bind throws a NullPointerException naming it.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentParentHomeFargmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout clParentHomeRoot;

    @NonNull
    public final FrameLayout flHomeBannerContainer;

    @NonNull
    public final VerticalGridView vgNewsVodList;

    private FragmentParentHomeFargmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParentHomeRoot, @NonNull FrameLayout flHomeBannerContainer,
            @NonNull VerticalGridView vgNewsVodList) {
        this.rootView = rootView;
        this.clParentHomeRoot = clParentHomeRoot;
        this.flHomeBannerContainer = flHomeBannerContainer;
        this.vgNewsVodList = vgNewsVodList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParentHomeFargmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParentHomeFargmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, with the parent used only for LayoutParams. addView
        // attaches it when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_parent_home_fargment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParentHomeFargmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This field needs no lookup, so id is not yet set. A root that is not a
            // ConstraintLayout throws ClassCastException here, before any ID is checked.
            ConstraintLayout clParentHomeRoot = (ConstraintLayout) rootView;

            id = R.id.fl_home_banner_container;
            FrameLayout flHomeBannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flHomeBannerContainer == null) {
                break missingId;
            }

            id = R.id.vg_news_vod_list;
            VerticalGridView vgNewsVodList = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
            if (vgNewsVodList == null) {
                break missingId;
            }

            return new FragmentParentHomeFargmentBinding((ConstraintLayout) rootView,
                    clParentHomeRoot, flHomeBannerContainer, vgNewsVodList);
        }
        // Only fl_home_banner_container or vg_news_vod_list can be named here, whichever lookup
        // broke out of the block.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
