// Stand-in for the renamed android-youtube-player SDK (com.valnedor.androidyoutubeplayer), which no registry serves.
package com.valnedor.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void play();

    void pause();

    void seekTo(float seconds);

    /** Stops the video; nothing plays here. */
    default void stop() {
        pause();
    }

    /** Suspends a playing ad; no ad plays here. */
    default void suspendPlayback() {
    }
}
