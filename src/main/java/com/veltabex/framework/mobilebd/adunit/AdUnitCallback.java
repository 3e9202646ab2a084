package com.veltabex.framework.mobilebd.adunit;

import com.veltabex.framework.mobilebd.error.MobileBDError;

/**
 * Receives the answer to one AdUnitManager.loadAdUnit request, on the main thread.
 */
public interface AdUnitCallback {
    void onAdUnitLoaded(AdUnit adUnit);

    void onAdUnitFailed(MobileBDError error);
}
