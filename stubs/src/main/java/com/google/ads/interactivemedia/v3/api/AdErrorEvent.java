// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.AdErrorEvent).
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {
    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
