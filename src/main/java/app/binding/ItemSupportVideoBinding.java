/*
 * Collects the views of a support video item under a FrameLayout root, exposed as root: a
 * thumbnail image, a FrameLayout for media, and two play icons. bind finds the four children in
 * order and throws naming the first one absent. The public constructor does no checks, so an
 * instance built directly holds whatever views it was given.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * Binding of item_simple_docking_support_video: the video's thumbnail frame, the container a
 * player is put in, and the two play icons (regular and YouTube).
 */
public final class ItemSupportVideoBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageView mediaContainerFrame;

    public final FrameLayout mediaContainer;

    public final ImageView icPlay;

    public final ImageView icPlayYt;

    public ItemSupportVideoBinding(FrameLayout root, ImageView mediaContainerFrame,
            FrameLayout mediaContainer, ImageView icPlay, ImageView icPlayYt) {
        this.root = root;
        this.mediaContainerFrame = mediaContainerFrame;
        this.mediaContainer = mediaContainer;
        this.icPlay = icPlay;
        this.icPlayYt = icPlayYt;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ItemSupportVideoBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so the exception names the child that failed. For example,
        // without ic_play_yt the first three lookups pass and the message names ic_play_yt.
        missingId: {
            id = R.id.media_container_frame;
            ImageView mediaContainerFrame = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainerFrame == null) {
                break missingId;
            }

            id = R.id.media_container;
            FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.ic_play;
            ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
            if (icPlay == null) {
                break missingId;
            }

            id = R.id.ic_play_yt;
            ImageView icPlayYt = ViewBindings.findChildViewById(rootView, id);
            if (icPlayYt == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a FrameLayout throws
            // ClassCastException after all four lookups pass.
            return new ItemSupportVideoBinding((FrameLayout) rootView, mediaContainerFrame, mediaContainer,
                    icPlay, icPlayYt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
