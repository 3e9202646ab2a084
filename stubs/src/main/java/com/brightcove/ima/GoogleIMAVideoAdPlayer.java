// Stand-in for the Brightcove IMA plugin (com.brightcove.ima.GoogleIMAVideoAdPlayer): an ad player that plays nothing.
package com.brightcove.ima;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public class GoogleIMAVideoAdPlayer implements VideoAdPlayer {
    private boolean playing;

    private AdMediaInfo current;

    public boolean isPlaying() {
        return playing;
    }

    /** The ad being played or paused; null when no ad was started. */
    public AdMediaInfo getCurrentAdMediaInfo() {
        return current;
    }

    public AdMediaInfo currentAdMediaInfo() {
        return current;
    }

    public void playAd(AdMediaInfo adMediaInfo) {
        current = adMediaInfo;
        playing = true;
    }

    public void pauseAd(AdMediaInfo adMediaInfo) {
        playing = false;
    }

    @Override
    public void release() {
        playing = false;
    }
}
