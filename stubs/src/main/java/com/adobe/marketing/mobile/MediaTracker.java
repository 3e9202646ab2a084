// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile:media): MediaTracker.
package com.adobe.marketing.mobile;

import java.util.Map;

public interface MediaTracker {
    void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData);
    void trackPlay();
    void trackPause();
    void trackComplete();
    void trackSessionEnd();
    void trackError(String errorId);
    void trackEvent(Media.Event event, Map<String, Object> info, Map<String, String> contextData);
    void updateCurrentPlayhead(double time);
    void updateQoEObject(Map<String, Object> qoeObject);
}
