package com.veltabex.framework.mobilebd.adunit;

/**
 * An ad unit served as an MRAID HTML page, as a banner or as an interstitial.
 */
public class MraidAdUnit extends AdUnit {
    private final String htmlUrl;
    private final boolean interstitial;

    public MraidAdUnit(String adUnitId, long refreshInterval, String htmlUrl, boolean interstitial) {
        super(adUnitId, refreshInterval);
        this.htmlUrl = htmlUrl;
        this.interstitial = interstitial;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public boolean isInterstitial() {
        return interstitial;
    }
}
