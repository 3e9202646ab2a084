/*
 * Binds a ConstraintLayout-rooted layout to six children: a divider, three images (one a Material
 * ShapeableImageView), a custom TimeInfoView and a title. bind looks each one up by id in field
 * order and stops at the first null, throwing a NullPointerException with that id's resource name.
 * A binding is therefore built only when all six exist. tv_title comes from a second R class; the
 * other ids come from the app's own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoCardBinding5 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icPlay;

    @NonNull
    public final ShapeableImageView ivContent;

    @NonNull
    public final AppCompatImageView ivOptions;

    @NonNull
    public final TimeInfoView timeInfoView;

    @NonNull
    public final TextView tvTitle;

    /**
     * icPlay and ivOptions share a type, so the compiler would not catch them being swapped in the
     * constructor call.
     */
    public VideoCardBinding5(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull AppCompatImageView icPlay, @NonNull ShapeableImageView ivContent,
            @NonNull AppCompatImageView ivOptions, @NonNull TimeInfoView timeInfoView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.icPlay = icPlay;
        this.ivContent = ivContent;
        this.ivOptions = ivOptions;
        this.timeInfoView = timeInfoView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCardBinding5 bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ic_play;
            AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
            if (icPlay == null) {
                break missingId;
            }

            id = R.id.iv_content;
            // Declared as ShapeableImageView, so the view under iv_content must be that class or a
            // subclass, or the lookup's implicit cast throws ClassCastException.
            ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_options;
            AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivOptions == null) {
                break missingId;
            }

            id = R.id.time_info_view;
            // The same rule applies here: the view under time_info_view must be a TimeInfoView or
            // a subclass.
            TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
            if (timeInfoView == null) {
                break missingId;
            }

            // tv_title is read from the second R class by full name, unlike the five lookups
            // before it.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new VideoCardBinding5((ConstraintLayout) rootView, divider, icPlay, ivContent,
                    ivOptions, timeInfoView, tvTitle);
        }
        // Example: if only iv_options is missing, divider, ic_play and iv_content are found, id
        // stays at iv_options, and the message names iv_options.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
