/*
 * Binds the download item layout: a dashed circle image, a progress bar, a text view, a status
 * icon and its hit area, with the root itself kept as the layout. bind checks the five children in
 * that order and stops at the first one not found, throwing with its resource name; the root must
 * be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.drawable.OfflineIds;

/**
 * View binding for the download status item layout.
 */
public final class DownloadItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView dashedCircle;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView text;
    /**
     * Refers to the same view as rootView.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView statusIcon;
    /**
     * Typed as plain View, so any kind of view with that id satisfies the lookup.
     */
    @NonNull
    public final View statusIconHitArea;

    public DownloadItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dashedCircle,
                               @NonNull ProgressBar progress, @NonNull TextView text,
                               @NonNull ConstraintLayout layout, @NonNull ImageView statusIcon,
                               @NonNull View statusIconHitArea) {
        this.rootView = rootView;
        this.dashedCircle = dashedCircle;
        this.progress = progress;
        this.text = text;
        this.layout = layout;
        this.statusIcon = statusIcon;
        this.statusIconHitArea = statusIconHitArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up every required child view and throws if one of them is missing.
     */
    @NonNull
    public static DownloadItemBinding bind(@NonNull View rootView) {
        // Lookup order matters for the message: if both download_text and status_icon are absent,
        // id still holds download_text when the throw runs, so only that one is reported.
        int id = OfflineIds.dashed_circle;
        missingId: {
            ImageView dashedCircle = ViewBindings.findChildViewById(rootView, id);
            if (dashedCircle == null) {
                break missingId;
            }

            id = OfflineIds.download_progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = OfflineIds.download_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast happens after three lookups have passed; a root of another type throws
            // ClassCastException here rather than the missing-view error.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = OfflineIds.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = OfflineIds.status_icon_hit_area;
            View statusIconHitArea = ViewBindings.findChildViewById(rootView, id);
            if (statusIconHitArea == null) {
                break missingId;
            }

            return new DownloadItemBinding((ConstraintLayout) rootView, dashedCircle, progress, text, layout,
                    statusIcon, statusIconHitArea);
        }
        // Reached only through a break, so id is the id of the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
