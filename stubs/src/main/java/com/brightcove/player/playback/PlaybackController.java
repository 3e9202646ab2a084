// Stand-in for the Brightcove Player SDK's playback holder (com.brightcove.player.playback): no player is created here.
package com.brightcove.player.playback;

public class PlaybackController {
    private boolean destroyed;

    public void destroyPlayer() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
