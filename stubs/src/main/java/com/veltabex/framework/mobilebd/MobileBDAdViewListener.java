// Stand-in for the MobileBD ad SDK's banner listener (renamed SDK, see MobileBDAdView).
package com.veltabex.framework.mobilebd;

import com.veltabex.framework.mobilebd.error.MobileBDError;

public interface MobileBDAdViewListener {
    void onMobileBDAdViewReady(MobileBDAdView mobileBDAdView);

    void onMobileBDAdViewFailed(MobileBDAdView mobileBDAdView, MobileBDError mobileBDError);
}
