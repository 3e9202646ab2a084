// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer).
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
    /** Plays the ad; a player that shows no ads (the SDK-owned one here) does nothing. */
    default void playAd(AdMediaInfo adMediaInfo) {
    }

    default void pauseAd(AdMediaInfo adMediaInfo) {
    }

    void release();
}
