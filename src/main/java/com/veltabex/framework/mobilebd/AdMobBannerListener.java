package com.veltabex.framework.mobilebd;

import com.google.android.gms.ads.AdListener;
import com.veltabex.framework.mobilebd.error.MobileBDError;
import com.veltabex.framework.mobilebd.error.MobileBDErrorSource;
import com.veltabex.framework.mobilebd.error.MobileBDErrorType;

/**
 * The AdMob banner's outcome: a loaded ad is shown and the view becomes LOADED (refresh scheduled);
 * a failure leaves it UNLOADED and tells the listener.
 */
class AdMobBannerListener extends AdListener {
    private final MobileBDAdView adView;

    AdMobBannerListener(MobileBDAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        if (adView.state == ViewState.DESTROYED) return;
        if (adView.adView != null) adView.adView.setVisibility(android.view.View.VISIBLE);
        adView.state = ViewState.LOADED;
        adView.notifyReady(adView);
        adView.scheduleRefresh();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (adView.state == ViewState.DESTROYED) return;
        adView.state = ViewState.UNLOADED;
        adView.notifyFailed(adView, new MobileBDError(MobileBDErrorSource.GOOGLE_AD_SDK,
                MobileBDErrorType.GOOGLE_AD_FAILED,
                "Failed to load AdMob banner. Error code: " + errorCode));
    }
}
