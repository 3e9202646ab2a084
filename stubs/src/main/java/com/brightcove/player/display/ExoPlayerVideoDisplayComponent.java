// Stand-in for the Brightcove Player SDK (com.brightcove.player.display.ExoPlayerVideoDisplayComponent): keeps its media store; no ExoPlayer is created here.
package com.brightcove.player.display;

import androidx.media3.exoplayer.ExoPlayer;
import com.brightcove.player.edge.OfflineStoreManager;
import com.brightcove.player.event.EventEmitter;

public class ExoPlayerVideoDisplayComponent extends VideoDisplayComponent {
    private OfflineStoreManager mediaStore;

    public ExoPlayerVideoDisplayComponent(EventEmitter eventEmitter) {
        super(eventEmitter);
    }

    public void setMediaStore(OfflineStoreManager mediaStore) {
        this.mediaStore = mediaStore;
    }

    public OfflineStoreManager getMediaStore() {
        return mediaStore;
    }

    /** Nothing plays here, so there is no ExoPlayer. */
    public ExoPlayer getExoPlayer() {
        return null;
    }
}
