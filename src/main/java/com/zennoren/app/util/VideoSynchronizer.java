/*
 * Process-wide store of playback positions keyed by video id, so a position saved in one place can
 * be resumed elsewhere. Access is synchronized on the single instance, and ids with no stored
 * position read as 0.
 */
package com.zennoren.app.util;

import java.util.HashMap;
import java.util.Map;

public class VideoSynchronizer {

    private static VideoSynchronizer synchronizer = new VideoSynchronizer();

    public static synchronized VideoSynchronizer getInstance() {
        if (synchronizer == null) {
            synchronizer = new VideoSynchronizer();
        }
        return synchronizer;
    }

    private final Map<String, Long> currentPositionByVideoId = new HashMap<>();

    private VideoSynchronizer() {
    }

    public synchronized void putCurrentPosition(String videoId, long position) {
        currentPositionByVideoId.put(videoId, position);
    }

    public synchronized long getCurrentPosition(String videoId) {
        Long position = currentPositionByVideoId.get(videoId);
        return position == null ? 0 : position;
    }
}
