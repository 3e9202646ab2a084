package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.zennoren.cna.R;
import com.zennoren.cna.widgets.LeftMenuView;

/**
 * A view binding class for the resource layout/activity_home.xml.
 * <p>
 * Provides direct access to the views that have IDs in the corresponding layout file.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout browseFrameLayout;

    @NonNull
    public final CommonLoaderViewBinding commonLoader;

    @NonNull
    public final FrameLayout flLiveNewsPlayerContainer;

    @NonNull
    public final ImageView ivFeaturedCarousel;

    @NonNull
    public final VideoView ivSplashVideo;

    @NonNull
    public final ImageView ivTopArrow;

    @NonNull
    public final FrameLayout layoutLeftMenu;

    @NonNull
    public final LeftMenuView rlLeftMenu;

    @NonNull
    public final FrameLayout searchFrameLayout;

    @NonNull
    public final View transCloseView;

    @NonNull
    public final View transView;

    private ActivityHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout browseFrameLayout, @NonNull CommonLoaderViewBinding commonLoader,
            @NonNull FrameLayout flLiveNewsPlayerContainer, @NonNull ImageView ivFeaturedCarousel,
            @NonNull VideoView ivSplashVideo, @NonNull ImageView ivTopArrow,
            @NonNull FrameLayout layoutLeftMenu, @NonNull LeftMenuView rlLeftMenu,
            @NonNull FrameLayout searchFrameLayout, @NonNull View transCloseView,
            @NonNull View transView) {
        this.rootView = rootView;
        this.browseFrameLayout = browseFrameLayout;
        this.commonLoader = commonLoader;
        this.flLiveNewsPlayerContainer = flLiveNewsPlayerContainer;
        this.ivFeaturedCarousel = ivFeaturedCarousel;
        this.ivSplashVideo = ivSplashVideo;
        this.ivTopArrow = ivTopArrow;
        this.layoutLeftMenu = layoutLeftMenu;
        this.rlLeftMenu = rlLeftMenu;
        this.searchFrameLayout = searchFrameLayout;
        this.transCloseView = transCloseView;
        this.transView = transView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of this binding class using a LayoutInflater.
     *
     * @param inflater The layout inflater that will be used to inflate the binding class from
     *                 it's associated layout file.
     * @param root     The root view the inflated binding's views should be attached to if
     *                 attachToRoot is set to true. Can be null.
     * @param attachToRoot Whether the inflated binding's root view should be immediately attached
     *                     to the given root view.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached so the layout root is returned, not root. Root supplies
        // only layout params.
        View view = inflater.inflate(R.layout.activity_home, root, false);
        // Root must be non-null when attachToRoot is true, or addView throws.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind the binding class to the given root view.
     * <p>
     * Callers should normally use {@link #inflate(LayoutInflater)} or
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     * <p>
     * Only use this method if you expect to handle inflating and attaching the inflated views
     * yourself.
     *
     * @param view The inflated root view for the binding.
     * @return The bound binding class instance.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        // id records the last ID tried. Lookup stops at the first null, so id names the first
        // missing view.
        int id;
        // Views are looked up in declaration order. The first absent one breaks out to the error
        // below, and later ones are never searched.
        missingId: {
            id = R.id.browse_frame_layout;
            // findChildViewById is generic, so a view whose type differs from the declared type
            // fails with ClassCastException at this assignment.
            FrameLayout browseFrameLayout = ViewBindings.findChildViewById(view, id);
            if (browseFrameLayout == null) {
                break missingId;
            }

            id = R.id.common_loader;
            // Found as a plain View, then wrapped in its own binding class.
            View commonLoader = ViewBindings.findChildViewById(view, id);
            if (commonLoader == null) {
                break missingId;
            }
            // This is only reached once the loader view exists, so bind never receives null here.
            CommonLoaderViewBinding binding__commonLoader = CommonLoaderViewBinding.bind(commonLoader);

            id = R.id.fl_live_news_player_container;
            FrameLayout flLiveNewsPlayerContainer = ViewBindings.findChildViewById(view, id);
            if (flLiveNewsPlayerContainer == null) {
                break missingId;
            }

            id = R.id.iv_featured_carousel;
            ImageView ivFeaturedCarousel = ViewBindings.findChildViewById(view, id);
            if (ivFeaturedCarousel == null) {
                break missingId;
            }

            id = R.id.iv_splash_video;
            VideoView ivSplashVideo = ViewBindings.findChildViewById(view, id);
            if (ivSplashVideo == null) {
                break missingId;
            }

            id = R.id.iv_top_arrow;
            ImageView ivTopArrow = ViewBindings.findChildViewById(view, id);
            if (ivTopArrow == null) {
                break missingId;
            }

            id = R.id.layout_left_menu;
            FrameLayout layoutLeftMenu = ViewBindings.findChildViewById(view, id);
            if (layoutLeftMenu == null) {
                break missingId;
            }

            id = R.id.rl_left_menu;
            // The layout must declare this ID on a LeftMenuView, or the assignment fails.
            LeftMenuView rlLeftMenu = ViewBindings.findChildViewById(view, id);
            if (rlLeftMenu == null) {
                break missingId;
            }

            id = R.id.search_frame_layout;
            FrameLayout searchFrameLayout = ViewBindings.findChildViewById(view, id);
            if (searchFrameLayout == null) {
                break missingId;
            }

            // transCloseView and transView are kept as plain View, so any view type with these IDs
            // satisfies the lookup.
            id = R.id.trans_close_view;
            View transCloseView = ViewBindings.findChildViewById(view, id);
            if (transCloseView == null) {
                break missingId;
            }

            id = R.id.trans_view;
            View transView = ViewBindings.findChildViewById(view, id);
            if (transView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. The loader field holds the nested binding, not
            // the raw view.
            return new ActivityHomeBinding((RelativeLayout) view, browseFrameLayout,
                    binding__commonLoader, flLiveNewsPlayerContainer, ivFeaturedCarousel,
                    ivSplashVideo, ivTopArrow, layoutLeftMenu, rlLeftMenu, searchFrameLayout,
                    transCloseView, transView);
        }
        // The message uses the package:id/entry form. It ends in trans_view when only that child
        // is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
