// Stand-in for the renamed android-youtube-player SDK (com.valnedor.androidyoutubeplayer), which no registry serves.
package com.valnedor.androidyoutubeplayer.core.player;

public final class PlayerConstants {
    private PlayerConstants() {
    }

    public enum PlayerState {
        UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
    }

    /** The ad states the player reports; no ads play here, so none is ever reported. */
    public enum AdsState {
        ADS_STARTED, ADS_RESUME, ADS_PAUSE, ADS_SKIP, ADS_COMPLETE, ADS_ALL_COMPLETE
    }
}
