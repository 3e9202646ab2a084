// Stand-in for Prebid Mobile's BannerAdUnit (not served by Maven Central): an ad unit that never bids.
package org.prebid.mobile;

public class BannerAdUnit {
    public BannerAdUnit(String configId, int width, int height) {
    }

    /** No bids here: the listener hears NO_BIDS, so the caller's own ad request goes ahead. */
    public void fetchDemand(Object adRequest, OnCompleteListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onComplete(ResultCode.NO_BIDS));
    }
}
