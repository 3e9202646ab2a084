// Stand-in for the Brightcove Player SDK (com.brightcove.player.mediacontroller.ThumbnailComponent): seek-bar thumbnail previews, which this stand-in does not show.
package com.brightcove.player.mediacontroller;

import com.brightcove.player.view.BaseVideoView;

public class ThumbnailComponent {
    private final BaseVideoView videoView;

    public ThumbnailComponent(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    public void setupPreviewThumbnailController() {
    }
}
