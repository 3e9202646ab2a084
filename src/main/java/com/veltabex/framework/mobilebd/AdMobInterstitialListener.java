/*
 * Bridges the Google AdListener callbacks of an AdMob interstitial to its MobileBDAdInterstitial.
 * Each callback sets the interstitial's loaded or shown flag before calling the matching notify
 * method, so an app listener that reads the flag from inside its callback already sees the new
 * value.
 */
package com.veltabex.framework.mobilebd;

import com.google.android.gms.ads.AdListener;
import com.veltabex.framework.mobilebd.error.MobileBDError;
import com.veltabex.framework.mobilebd.error.MobileBDErrorSource;
import com.veltabex.framework.mobilebd.error.MobileBDErrorType;

/**
 * The AdMob interstitial's outcome, passed on to the MobileBDAdInterstitial's listener; marks it
 * loaded, then shown.
 */
class AdMobInterstitialListener extends AdListener {
    private final MobileBDAdInterstitial interstitial;

    AdMobInterstitialListener(MobileBDAdInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded() {
        interstitial.loaded.set(true);
        interstitial.notifyReady(interstitial);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failure leaves the loaded flag as it was and passes only Google's error code on,
        // wrapped as a GOOGLE_AD_FAILED error.
        interstitial.notifyFailed(interstitial, new MobileBDError(MobileBDErrorSource.GOOGLE_AD_SDK,
                MobileBDErrorType.GOOGLE_AD_FAILED,
                "Failed to load AdMob interstitial. Error code: " + errorCode));
    }

    @Override
    public void onAdOpened() {
        interstitial.shown.set(true);
        interstitial.notifyShow(interstitial);
    }

    @Override
    public void onAdClosed() {
        // Closing only notifies the listener, and shown stays true.
        interstitial.notifyHide(interstitial);
    }
}
