package com.veltabex.framework.mobilebd;

import com.veltabex.framework.mobilebd.adunit.AdUnit;
import com.veltabex.framework.mobilebd.adunit.AdUnitCallback;
import com.veltabex.framework.mobilebd.adunit.MraidAdUnit;
import com.veltabex.framework.mobilebd.adunit.ThirdPartyAdUnit;
import com.veltabex.framework.mobilebd.error.MobileBDError;

/**
 * Hands the ad unit fetched for a banner to the loader for its kind; a failed fetch leaves the view
 * UNLOADED and tells its listener.
 */
class AdViewAdUnitCallback implements AdUnitCallback {
    private final MobileBDAdView adView;

    AdViewAdUnitCallback(MobileBDAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdUnitLoaded(AdUnit adUnit) {
        if (adUnit instanceof MraidAdUnit) {
            adView.loadHtmlAdUnit((MraidAdUnit) adUnit);
        } else if (adUnit instanceof ThirdPartyAdUnit) {
            adView.loadThirdPartyAdUnit((ThirdPartyAdUnit) adUnit);
        }
    }

    @Override
    public void onAdUnitFailed(MobileBDError error) {
        if (adView.state == ViewState.DESTROYED) return;
        adView.state = ViewState.UNLOADED;
        adView.notifyFailed(adView, error);
    }
}
