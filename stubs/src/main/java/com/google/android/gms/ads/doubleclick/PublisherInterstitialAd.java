// Stand-in for Google Mobile Ads' (DFP) PublisherInterstitialAd (not served by Maven Central): every
// load ends as no fill, so there is never anything to show.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class PublisherInterstitialAd {
    private AdListener adListener;
    private String adUnitId;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void show() {
    }
}
