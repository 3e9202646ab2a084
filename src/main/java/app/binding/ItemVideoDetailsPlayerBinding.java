/*
 * Wraps the item_video_details_player layout's root frame together with its player view and ad
 * play button, so callers reach both children through typed fields instead of repeated lookups;
 * the constructor is public, so a binding can also be built from views the caller already holds.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.zennoren.R;

/**
 * Binding of item_video_details_player: the player view and the ad play/pause button, both required.
 */
public final class ItemVideoDetailsPlayerBinding implements ViewBinding {

    public final FrameLayout root;

    public final BrightcoveExoPlayerVideoView brightcoveVideoView;

    public final ImageView btPlayAd;

    public ItemVideoDetailsPlayerBinding(FrameLayout root,
            BrightcoveExoPlayerVideoView brightcoveVideoView,
            ImageView btPlayAd) {
        this.root = root;
        this.brightcoveVideoView = brightcoveVideoView;
        this.btPlayAd = btPlayAd;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Looks up both children by id in order; on the first absent one, id still holds that child's
     * id, so the error names exactly the view that is missing. The root is cast to FrameLayout, so
     * any other root type fails with ClassCastException.
     */
    public static ItemVideoDetailsPlayerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.brightcove_video_view;
            BrightcoveExoPlayerVideoView brightcoveVideoView = ViewBindings.findChildViewById(rootView, id);
            if (brightcoveVideoView == null) {
                break missingId;
            }

            id = R.id.bt_play_ad;
            ImageView btPlayAd = ViewBindings.findChildViewById(rootView, id);
            if (btPlayAd == null) {
                break missingId;
            }

            return new ItemVideoDetailsPlayerBinding((FrameLayout) rootView, brightcoveVideoView, btPlayAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
