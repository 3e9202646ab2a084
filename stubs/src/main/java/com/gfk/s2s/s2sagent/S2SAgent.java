// Stand-in for the GfK S2S SDK (com.gfk.s2s:s2s-sdk): S2SAgent. Measures nothing and sends nothing.
package com.gfk.s2s.s2sagent;

import android.content.Context;
import java.util.Map;

public class S2SAgent {
    private final String configUrl;
    private final String mediaId;
    private final StreamPositionCallback callback;

    /**
     * The context is not kept and configUrl is never fetched, unlike the real agent, which loads
     * its configuration from it.
     */
    public S2SAgent(String configUrl, String mediaId, StreamPositionCallback callback, Context context) {
        this.configUrl = configUrl;
        this.mediaId = mediaId;
        this.callback = callback;
    }

    public void playStreamOnDemand(String contentId, String streamId, Map<String, String> customParams) {}

    public void playStreamLive(String contentId, String streamStart, int streamOffset, String streamId,
                               Map<String, String> customParams) {}


    /** The calls with the player options. */
    public void playStreamOnDemand(String contentId, String streamId, Map<String, String> options,
                                   Map<String, Object> customParams) {}

    public void playStreamLive(String contentId, String streamStart, int streamOffset, String streamId,
                               Map<String, String> options, Map<String, Object> customParams) {}

    public void stop() {}

    public void stop(long streamPosition) {}

    public void volume(String volume) {}

    public void flushEventStorage() {}
}
