/*
 * Callbacks an app implements to learn whether a banner's ad loaded or failed.
 */
package com.veltabex.framework.mobilebd;

import com.veltabex.framework.mobilebd.error.MobileBDError;

public interface MobileBDAdViewListener {
    void onMobileBDAdViewReady(MobileBDAdView mobileBDAdView);

    void onMobileBDAdViewFailed(MobileBDAdView mobileBDAdView, MobileBDError mobileBDError);
}
