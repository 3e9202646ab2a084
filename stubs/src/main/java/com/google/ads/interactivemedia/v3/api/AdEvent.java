// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.AdEvent): no ad ever plays
// here, so no event is sent.
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

public interface AdEvent {
    AdEventType getType();

    Ad getAd();

    Map<String, String> getAdData();

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    enum AdEventType {
        LOADED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        STARTED,
        SKIPPED,
        CLICKED,
        COMPLETED,
        ALL_ADS_COMPLETED,
        LOG
    }
}
