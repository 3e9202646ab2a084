package com.veltabex.framework.mobilebd.adunit;

/**
 * What the ad server answers for an ad-unit id: how often the ad refreshes (seconds, 0 = never);
 * the subclass says how the ad itself is loaded.
 */
public abstract class AdUnit {
    private final String adUnitId;
    private final long refreshInterval;

    protected AdUnit(String adUnitId, long refreshInterval) {
        this.adUnitId = adUnitId;
        this.refreshInterval = refreshInterval;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }
}
