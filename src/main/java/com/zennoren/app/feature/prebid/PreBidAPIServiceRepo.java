/*
 * Single entry point that starts a fetch of prebid configuration.
 */
package com.zennoren.app.feature.prebid;

public interface PreBidAPIServiceRepo {
    void preBidAPIServiceRepo();
}
