// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile:media): Media.
// Trackers accept every call and send nothing.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class Media {
    private Media() {}

    public static final Class<? extends Extension> EXTENSION = com.adobe.marketing.mobile.media.internal.MediaExtension.class;

    public enum MediaType { Audio, Video }

    public enum Event {
        AdBreakStart, AdBreakComplete, AdStart, AdComplete, AdSkip, ChapterStart, ChapterComplete,
        ChapterSkip, SeekStart, SeekComplete, BufferStart, BufferComplete, BitrateChange, StateStart, StateEnd
    }

    public static void registerExtension() {}

    public static MediaTracker createTracker() {
        return new MediaTracker() {
            public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {}
            public void trackPlay() {}
            public void trackPause() {}
            public void trackComplete() {}
            public void trackSessionEnd() {}
            public void trackError(String errorId) {}
            public void trackEvent(Event event, Map<String, Object> info, Map<String, String> contextData) {}
            public void updateCurrentPlayhead(double time) {}
            public void updateQoEObject(Map<String, Object> qoeObject) {}
        };
    }

    /**
     * Builds the map without checks; the SDK's version gives no media info for an empty name or
     * id, a null type or a negative length.
     */
    public static HashMap<String, Object> createMediaObject(String name, String id, double length,
                                                            String streamType, MediaType mediaType) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("media.name", name);
        info.put("media.id", id);
        info.put("media.length", length);
        info.put("media.streamtype", streamType);
        info.put("media.type", mediaType == null ? null : mediaType.name().toLowerCase());
        return info;
    }

    public static HashMap<String, Object> createStateObject(String stateName) {
        HashMap<String, Object> state = new HashMap<>();
        state.put("state.name", stateName);
        return state;
    }

    /**
     * Accepts negative values unchecked, which the SDK's version rejects.
     */
    public static HashMap<String, Object> createQoEObject(long bitrate, double startupTime, double fps,
                                                          long droppedFrames) {
        HashMap<String, Object> qoe = new HashMap<>();
        qoe.put("qoe.bitrate", bitrate);
        qoe.put("qoe.startuptime", startupTime);
        qoe.put("qoe.fps", fps);
        qoe.put("qoe.droppedframes", droppedFrames);
        return qoe;
    }
}
