/*
 * Callbacks an app implements to follow one interstitial: ready once loaded, failed with an error,
 * and show and hide around its display.
 */
package com.veltabex.framework.mobilebd;

import com.veltabex.framework.mobilebd.error.MobileBDError;

public interface MobileBDAdInterstitialListener {
    void onMobileBDAdInterstitialReady(MobileBDAdInterstitial mobileBDAdInterstitial);

    void onMobileBDAdInterstitialFailed(MobileBDAdInterstitial mobileBDAdInterstitial, MobileBDError mobileBDError);

    void onMobileBDAdInterstitialShow(MobileBDAdInterstitial mobileBDAdInterstitial);

    void onMobileBDAdInterstitialHide(MobileBDAdInterstitial mobileBDAdInterstitial);
}
