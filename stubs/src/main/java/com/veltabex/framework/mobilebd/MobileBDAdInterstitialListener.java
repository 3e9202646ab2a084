// Stand-in for the MobileBD ad SDK's interstitial listener (renamed SDK, see MobileBDAdView).
package com.veltabex.framework.mobilebd;

import com.veltabex.framework.mobilebd.error.MobileBDError;

public interface MobileBDAdInterstitialListener {
    void onMobileBDAdInterstitialReady(MobileBDAdInterstitial mobileBDAdInterstitial);

    void onMobileBDAdInterstitialFailed(MobileBDAdInterstitial mobileBDAdInterstitial, MobileBDError mobileBDError);

    void onMobileBDAdInterstitialShow(MobileBDAdInterstitial mobileBDAdInterstitial);

    void onMobileBDAdInterstitialHide(MobileBDAdInterstitial mobileBDAdInterstitial);
}
