// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.AdsManager).
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {
    void release();

    default void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
    }

    default void addAdEventListener(AdEvent.AdEventListener listener) {
    }

    default void removeAdEventListener(AdEvent.AdEventListener listener) {
    }

    default void init() {
    }

    /**
     * Does nothing here; the SDK's start() begins ad playback.
     */
    default void start() {
    }

    default void skip() {
    }

    default void pause() {
    }

    default void resume() {
    }

    default void destroy() {
    }
}
