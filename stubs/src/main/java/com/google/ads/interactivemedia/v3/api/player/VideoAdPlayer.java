// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer).
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
    void release();
}
