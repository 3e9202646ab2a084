package com.veltabex.framework.mobilebd;

import com.veltabex.framework.mobilebd.adunit.AdUnit;
import com.veltabex.framework.mobilebd.adunit.AdUnitCallback;
import com.veltabex.framework.mobilebd.adunit.MraidAdUnit;
import com.veltabex.framework.mobilebd.adunit.ThirdPartyAdUnit;
import com.veltabex.framework.mobilebd.error.MobileBDError;

/**
 * Hands the ad unit fetched for an interstitial to the loader for its kind; a failed fetch goes to
 * the interstitial's listener.
 */
class InterstitialAdUnitCallback implements AdUnitCallback {
    private final MobileBDAdInterstitial interstitial;

    InterstitialAdUnitCallback(MobileBDAdInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdUnitLoaded(AdUnit adUnit) {
        if (adUnit instanceof MraidAdUnit) {
            interstitial.loadMraidAdUnit((MraidAdUnit) adUnit);
        } else if (adUnit instanceof ThirdPartyAdUnit) {
            interstitial.loadThirdPartyAdUnit((ThirdPartyAdUnit) adUnit);
        }
    }

    @Override
    public void onAdUnitFailed(MobileBDError error) {
        interstitial.notifyFailed(interstitial, error);
    }
}
