package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;
import z9.a_2;
import z9.b_2;

/**
 * rootView and contentRoot are the same ConstraintLayout instance, so changes made through either
 * field affect one view.
 */
public final class VideoCardBinding2 implements a_2 {
    public final ConstraintLayout rootView;

    public final View bottomLine;

    public final TextView categoryText;

    public final FrameLayout dockingWindowHolder;

    public final ConstraintLayout contentRoot;

    public final AppCompatImageView playIcon;

    public final AppCompatImageView playYoutubeIcon;

    public final ShapeableImageView imageView;

    public final AppCompatImageView optionsIcon;

    public final TextView titleText;

    /**
     * The argument order differs from the field order. Three parameters are AppCompatImageView and
     * two are TextView. Swapping playIcon, playYoutubeIcon or optionsIcon, or categoryText and
     * titleText, still compiles and binds the wrong view.
     */
    public VideoCardBinding2(ConstraintLayout rootView,
                             FrameLayout dockingWindowHolder,
                             AppCompatImageView playIcon,
                             AppCompatImageView playYoutubeIcon, ConstraintLayout contentRoot,
                             ShapeableImageView imageView,
                             AppCompatImageView optionsIcon, TextView categoryText,
                             TextView titleText, View bottomLine) {
        this.rootView = rootView;
        this.dockingWindowHolder = dockingWindowHolder;
        this.playIcon = playIcon;
        this.playYoutubeIcon = playYoutubeIcon;
        this.contentRoot = contentRoot;
        this.imageView = imageView;
        this.optionsIcon = optionsIcon;
        this.categoryText = categoryText;
        this.titleText = titleText;
        this.bottomLine = bottomLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Views are checked from docking_window_holder through view_category_bottom_line. Only the
     * first missing one is reported.
     */
    public static VideoCardBinding2 bind(View rootView) {
        int id;
        missingId: {
            FrameLayout dockingWindowHolder = b_2.a(rootView, R.id.docking_window_holder);
            if (dockingWindowHolder != null) {
                AppCompatImageView playIcon = b_2.a(rootView, R.id.ic_play);
                if (playIcon != null) {
                    AppCompatImageView playYoutubeIcon = b_2.a(rootView, R.id.ic_play_yt);
                    if (playYoutubeIcon != null) {
                        // This cast runs before iv_image and the later views are checked. A root
                        // that is not a ConstraintLayout throws ClassCastException here, even if
                        // one of those views is also missing.
                        ConstraintLayout contentRoot = (ConstraintLayout) rootView;
                        ShapeableImageView imageView = b_2.a(rootView, R.id.iv_image);
                        if (imageView != null) {
                            AppCompatImageView optionsIcon = b_2.a(rootView, R.id.iv_options);
                            if (optionsIcon != null) {
                                TextView categoryText = b_2.a(rootView, R.id.tv_category);
                                if (categoryText != null) {
                                    // The title id is taken from com.mibefen.sdk.R, so the
                                    // layout's title view must carry that id.
                                    TextView titleText = b_2.a(rootView, com.mibefen.sdk.R.id.tv_title);
                                    if (titleText != null) {
                                        View bottomLine = b_2.a(rootView, R.id.view_category_bottom_line);
                                        if (bottomLine != null) {
                                            return new VideoCardBinding2((ConstraintLayout) rootView, dockingWindowHolder,
                                                    playIcon, playYoutubeIcon, contentRoot, imageView, optionsIcon, categoryText,
                                                    titleText, bottomLine);
                                        }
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
        // id holds the first absent view. Views checked after it are not looked at.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
