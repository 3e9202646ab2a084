// Stand-in for the Nexage MRAID library's (org.nexage.sourcekit.mraid, not served by any registry)
// interstitial, as the MobileBD SDK calls it: it keeps what it is given and fetches nothing, so it
// never reports itself loaded and show() shows nothing.
package org.nexage.sourcekit.mraid;

import android.content.Context;

public class MRAIDInterstitial {
    private final String htmlUrl;
    private final String[] supportedNativeFeatures;
    private final MRAIDInterstitialListener listener;
    private final MRAIDNativeFeatureListener nativeFeatureListener;

    public MRAIDInterstitial(Context context, String htmlUrl, String[] supportedNativeFeatures,
            MRAIDInterstitialListener listener, MRAIDNativeFeatureListener nativeFeatureListener) {
        this.htmlUrl = htmlUrl;
        this.supportedNativeFeatures = supportedNativeFeatures;
        this.listener = listener;
        this.nativeFeatureListener = nativeFeatureListener;
    }

    public void show() {
    }
}
