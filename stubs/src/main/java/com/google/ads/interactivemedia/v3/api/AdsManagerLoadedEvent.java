// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent).
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();
}
