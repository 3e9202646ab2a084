/*
 * Binds the five view fields of a VideoAdapter.VideoViewHolder by looking up each id in the given
 * root view, and clears them again on unbind. The constructor resolves every field at once, and
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind can
 * succeed only once, because it gives up its reference to the holder on the first call.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.SimpleScalableTextView;

public class VideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private VideoAdapter.VideoViewHolder target;

    public VideoAdapter$VideoViewHolder_ViewBinding(VideoAdapter.VideoViewHolder target, View source) {
        this.target = target;

        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", SimpleScalableTextView.class);
        target.imageVideoPreview = Utils.findRequiredViewAsType(source, R.id.image_video_preview, "field 'imageVideoPreview'", ImageView.class);
        target.imageVideoPlay = Utils.findRequiredViewAsType(source, R.id.image_video_play, "field 'imageVideoPlay'", ImageView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.containerVideo = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'containerVideo'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        VideoAdapter.VideoViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer keeps the holder
        // alive.
        this.target = null;

        target.description = null;
        target.imageVideoPreview = null;
        target.imageVideoPlay = null;
        target.progress = null;
        target.containerVideo = null;
    }
}
