// Stand-in for the MobileBD ad SDK's interstitial (renamed SDK, see MobileBDAdView): every load
// ends as no fill, so there is never anything to show.
package com.veltabex.framework.mobilebd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.veltabex.framework.mobilebd.error.MobileBDError;

public class MobileBDAdInterstitial {
    private final MobileBDAdInterstitialListener listener;

    public MobileBDAdInterstitial(Context context, MobileBDAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void setCustomDfpRequestBuilder(PublisherAdRequest.Builder builder) {
    }

    public void loadAdInterstitialWithAdUnitId(String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onMobileBDAdInterstitialFailed(this, new MobileBDError("No fill"));
            }
        });
    }

    public void show() {
    }
}
