// Stand-in for Prebid Mobile's BannerAdUnit (not served by Maven Central): an ad unit that never bids.
package org.prebid.mobile;

public class BannerAdUnit {
    public BannerAdUnit(String configId, int width, int height) {
    }
}
