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

    private float volume = 1f;
    private final Player player = new Player();

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public Player getPlayer() {
        return player;
    }

    /** The underlying media player; releasing it frees nothing here. */
    public static class Player {
        public void release() {
        }
    }
}
