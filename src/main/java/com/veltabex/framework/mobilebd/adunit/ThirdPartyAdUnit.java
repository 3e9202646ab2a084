package com.veltabex.framework.mobilebd.adunit;

/**
 * An ad unit handed to another ad network ("google_admob" or "google_dfp") under that network's
 * own ad-unit id.
 */
public class ThirdPartyAdUnit extends AdUnit {
    private final String adNetwork;
    private final String networkAdUnitId;
    private final AdType adType;

    public ThirdPartyAdUnit(String adUnitId, long refreshInterval, String adNetwork,
            String networkAdUnitId, AdType adType) {
        super(adUnitId, refreshInterval);
        this.adNetwork = adNetwork;
        this.networkAdUnitId = networkAdUnitId;
        this.adType = adType;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getNetworkAdUnitId() {
        return networkAdUnitId;
    }

    public AdType getAdType() {
        return adType;
    }
}
