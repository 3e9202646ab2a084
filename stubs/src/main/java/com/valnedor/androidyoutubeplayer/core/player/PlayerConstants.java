// Stand-in for the renamed android-youtube-player SDK (com.valnedor.androidyoutubeplayer), which no registry serves.
package com.valnedor.androidyoutubeplayer.core.player;

public final class PlayerConstants {
    private PlayerConstants() {
    }

    public enum PlayerState {
        UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
    }
}
