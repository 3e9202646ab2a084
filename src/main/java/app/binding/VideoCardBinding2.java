/*
 * Gives typed access to a video card layout rooted in a ConstraintLayout. bind resolves a docking
 * FrameLayout, two play icons, an image, an options icon, two text views and a bottom line in a
 * fixed order. It also casts the root into contentRoot partway through the chain. On success every
 * reference goes to the constructor, which only stores them. A missing id stops the chain and is
 * reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoCardBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View viewCategoryBottomLine;

    public final TextView tvCategory;

    /**
     * Found by docking_window_holder and checked first, so a layout without it is reported before
     * any other missing view.
     */
    public final FrameLayout dockingWindowHolder;

    /**
     * Not a lookup: bind fills it by casting the root view, so it holds the same object as
     * rootView.
     */
    public final ConstraintLayout contentRoot;

    public final AppCompatImageView playIcon;

    /**
     * Found by ic_play_yt, a different id from the ic_play used for playIcon; both are required.
     */
    public final AppCompatImageView playYoutubeIcon;

    public final ShapeableImageView ivImage;

    public final AppCompatImageView optionsIcon;

    public final TextView tvTitle;

    /**
     * The argument order differs from the field order. Three parameters are AppCompatImageView and
     * two are TextView. Swapping playIcon, playYoutubeIcon or optionsIcon, or tvCategory and
     * tvTitle, still compiles and binds the wrong view.
     */
    public VideoCardBinding2(ConstraintLayout rootView,
                             FrameLayout dockingWindowHolder,
                             AppCompatImageView playIcon,
                             AppCompatImageView playYoutubeIcon, ConstraintLayout contentRoot,
                             ShapeableImageView ivImage,
                             AppCompatImageView optionsIcon, TextView tvCategory,
                             TextView tvTitle, View viewCategoryBottomLine) {
        this.rootView = rootView;
        this.dockingWindowHolder = dockingWindowHolder;
        this.playIcon = playIcon;
        this.playYoutubeIcon = playYoutubeIcon;
        this.contentRoot = contentRoot;
        this.ivImage = ivImage;
        this.optionsIcon = optionsIcon;
        this.tvCategory = tvCategory;
        this.tvTitle = tvTitle;
        this.viewCategoryBottomLine = viewCategoryBottomLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout with all eight child ids below it. The
     * lookup order decides what is reported. For example, if ic_play_yt and iv_options are both
     * absent, only ic_play_yt is named, and the root is never cast.
     */
    public static VideoCardBinding2 bind(View rootView) {
        int id;
        missingId: {
            FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, R.id.docking_window_holder);
            if (dockingWindowHolder != null) {
                AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, R.id.ic_play);
                if (playIcon != null) {
                    AppCompatImageView playYoutubeIcon = ViewBindings.findChildViewById(rootView, R.id.ic_play_yt);
                    if (playYoutubeIcon != null) {
                        // This cast runs before iv_image and the later ids are checked, so a root
                        // of another type throws ClassCastException here, whatever is missing
                        // later.
                        ConstraintLayout contentRoot = (ConstraintLayout) rootView;
                        ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
                        if (ivImage != null) {
                            AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, R.id.iv_options);
                            if (optionsIcon != null) {
                                TextView tvCategory = ViewBindings.findChildViewById(rootView, R.id.tv_category);
                                if (tvCategory != null) {
                                    // The title id is taken from com.mibefen.sdk.R, so the
                                    // layout's title view must carry that id.
                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.tv_title);
                                    if (tvTitle != null) {
                                        View viewCategoryBottomLine = ViewBindings.findChildViewById(rootView, R.id.view_category_bottom_line);
                                        if (viewCategoryBottomLine != null) {
                                            // rootView is cast again for the first argument; this
                                            // gives the same object as contentRoot.
                                            return new VideoCardBinding2((ConstraintLayout) rootView, dockingWindowHolder,
                                                    playIcon, playYoutubeIcon, contentRoot, ivImage, optionsIcon, tvCategory,
                                                    tvTitle, viewCategoryBottomLine);
                                        }
                                        // Each else branch in this chain records the id of the
                                        // lookup that failed at that depth of nesting.
                                        id = R.id.view_category_bottom_line;
                                    } else {
                                        id = com.mibefen.sdk.R.id.tv_title;
                                    }
                                } else {
                                    id = R.id.tv_category;
                                }
                            } else {
                                id = R.id.iv_options;
                            }
                        } else {
                            id = R.id.iv_image;
                        }
                    } else {
                        id = R.id.ic_play_yt;
                    }
                } else {
                    id = R.id.ic_play;
                }
            } else {
                id = R.id.docking_window_holder;
            }
        }
        // getResourceName gives the package:id/entry name of the recorded id, so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
