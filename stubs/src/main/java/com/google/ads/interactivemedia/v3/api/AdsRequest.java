// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.AdsRequest): holds its ad tag URL.
package com.google.ads.interactivemedia.v3.api;

public class AdsRequest {
    private String adTagUrl;

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    private com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider contentProgressProvider;

    /**
     * Kept but never polled, whereas the SDK asks this provider for the content position to time
     * ads.
     */
    public void setContentProgressProvider(com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider provider) {
        this.contentProgressProvider = provider;
    }

    private boolean adWillPlayMuted;

    public void setAdWillPlayMuted(boolean adWillPlayMuted) {
        this.adWillPlayMuted = adWillPlayMuted;
    }
}
