// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.AdDisplayContainer).
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public interface AdDisplayContainer {
    VideoAdPlayer getPlayer();

    /**
     * The container is dropped here; the SDK renders ads into it.
     */
    default void setAdContainer(android.view.ViewGroup container) {
    }
}
