/*
 * Sends video load, play and idle notifications to an SSA Agent, but only on devices where Google
 * Play services are available. The availability check and agent creation happen once, in the
 * constructor. Every tracking method tests the stored flag first, because the agent field stays
 * null when services are missing. trackPrepareVideo builds the custom parameter map and announces
 * the clip, while play and stop map to notifyPlay and notifyIdle and ignore their title and
 * position.
 */
package com.zennoren.app.tracking;

import android.content.Context;

import com.zennoren.app.R;
import com.zennoren.app.util.AndroidComponentUtil;
import com.zennoren.app.util.Log;
import com.gfk.ssa.Agent;
import com.gfk.ssa.SSA;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class GFKTracker extends BaseTracker {

    private static final String MEDIA_ID = "ZennoRenAndroid";
    private static final String LANGUAGE = "en";
    private static final String LIVE_STREAM = "LiveStream";
    private static final String SHORT_CLIP = "ShortClip";

    private static final String GFK_INIT_ENDPOINT = "https://sg-config.sensic.net/sg1-ssa-android.json";

    private Context context;

    private Agent agent;

    /**
     * Never reassigned after the constructor, so a change in Play services availability is not
     * picked up by this instance.
     */
    private boolean playServicesAvailable;

    public GFKTracker(Context context) {
        this.context = context;
        playServicesAvailable = AndroidComponentUtil.playServicesAvailable(context);
        if (playServicesAvailable) {
            SSA ssa = new SSA(context, GFK_INIT_ENDPOINT);
            agent = ssa.getAgent(MEDIA_ID);
        }
    }

    @Override
    public void trackPrepareVideo(VideoDetail.VideoType videoType, String videoTitle, int videoDuration, String videoEmbeddedCode, Map videoVendorTrackInfo) {
        // Returns silently here, whereas play and stop log an error for the same case.
        if (!playServicesAvailable) return;
        Timber.d("GFKTracker: track prepare video type=>%s, title=>%s, duration=>%d, embeddedCode=>%s", videoType, videoTitle, videoDuration, videoEmbeddedCode);
        boolean isEmbeddedVideo = videoType.equals(VideoDetail.VideoType.EMBEDDED_VIDEO);
        Map<String, Object> customParams = new HashMap<>(17);
        // Unlike in GFK2Tracker, these values are numbers rather than strings. cp1 is 1 for an
        // embedded clip and 3 otherwise.
        customParams.put("cp1", isEmbeddedVideo ? 1 : 3);
        customParams.put("cp10", 1);
        customParams.put("cp11", 0);
        customParams.put("cp12", null);
        customParams.put("cp13", LANGUAGE);
        customParams.put("cp14", null);
        customParams.put("cp15", context.getString(R.string.app_name));
        customParams.put("cp16", null);
        customParams.put("cp17", null);
        // The embedded code and the duration are sent only for embedded clips.
        customParams.put("cp2", isEmbeddedVideo ? videoEmbeddedCode : null);
        customParams.put("cp3", videoTitle);
        customParams.put("cp4", isEmbeddedVideo ? videoDuration : null);
        customParams.put("cp5", null);
        customParams.put("cp6", null);
        customParams.put("cp7", null);
        customParams.put("cp8", null);
        customParams.put("cp9", null);
        // The clip type follows the same choice as cp1: ShortClip for embedded videos, LiveStream
        // otherwise.
        agent.notifyLoaded(isEmbeddedVideo ? SHORT_CLIP : LIVE_STREAM, customParams);
    }

    @Override
    public void trackPlayVideo(String videoTitle, double currPosition) {
        if (!playServicesAvailable) {
            Log.e("GFKTracker: No google play services available on the device");
            return;
        }
        agent.notifyPlay();
    }

    @Override
    public void trackStopVideo(String videoTitle, double currPosition) {
        if (!playServicesAvailable) {
            Log.e("GFKTracker: No google play services available on the device");
            return;
        }
        agent.notifyIdle();
    }
}
