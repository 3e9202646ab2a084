// Stand-in for the MobileBD ad SDK's banner view (a renamed SDK: its own files in the tree cannot
// compile, the rest of the SDK and the Nexage MRAID library being absent; README says so): every ad
// request ends as no fill.
package com.veltabex.framework.mobilebd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.veltabex.framework.mobilebd.error.MobileBDError;

public class MobileBDAdView extends RelativeLayout {
    private MobileBDAdViewListener adViewListener;
    private String adUnitId;

    public MobileBDAdView(Context context) {
        super(context);
    }

    public void setAdViewListener(MobileBDAdViewListener adViewListener) {
        this.adViewListener = adViewListener;
    }

    public void setCustomDfpRequestBuilder(PublisherAdRequest.Builder builder) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAdViewFromAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adViewListener != null) {
                adViewListener.onMobileBDAdViewFailed(this, new MobileBDError("No fill"));
            }
        });
    }
}
