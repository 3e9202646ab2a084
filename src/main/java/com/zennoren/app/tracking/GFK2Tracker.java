/*
 * Measures video playback through the S2SAgent library, using state carried across three calls.
 * trackPrepareVideo records the clip's code, URL, type and a map of custom parameters.
 * trackPlayVideo uses them to start either an on-demand or a live stream measurement, and
 * trackStopVideo ends it and flushes the agent's stored events. The last reported play or stop
 * position is kept in a field that the agent reads back through a position callback, and a content
 * observer registered in the constructor forwards system volume changes to the agent.
 */
package com.zennoren.app.tracking;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.radio.SettingsContentObserver;
import com.zennoren.app.util.DateUtils;
import com.zennoren.app.util.Log;
import com.gfk.s2s.s2sagent.S2SAgent;
import com.gfk.s2s.s2sagent.StreamPositionCallback;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class GFK2Tracker extends BaseTracker {

    private static final String MEDIA_ID = "ZennoRenAndroid";
    private static final String LANGUAGE = "en";
    private static final String LIVE_STREAM = "LiveStream";
    private static final String SHORT_CLIP = "ShortClip";

    private Context context;

    private S2SAgent agentV2;

    /**
     * isPlayed is set by play and cleared by stop. isEmbeddedVideo chooses between on-demand and
     * live handling.
     */
    private boolean isPlayed, isEmbeddedVideo;

    /**
     * Holds the last position reported by play or stop. streamPositionCallback reads it whenever
     * the agent asks.
     */
    private double currPosition;

    private String videoUrl, embeddedCode;

    /**
     * Replaced with a new map on each trackPrepareVideo and sent with the next play.
     */
    private Map<String, Object> customParams;

    private SettingsContentObserver settingsContentObserver;

    public GFK2Tracker(Context context) {

        this.context = context;

        // streamPositionCallback is a field initializer, which Java runs before this constructor
        // body, so the agent receives a non-null callback.
        agentV2 = new S2SAgent("https://sg-config.sensic.net/s2s-android.json", MEDIA_ID, streamPositionCallback, context);
        // The observer's callback hands each new volume to the agent as text.
        settingsContentObserver = new SettingsContentObserver(context, new Handler(), volume -> agentV2.volume(volume + ""));
        // Passing true also delivers changes to URIs below Settings.System.CONTENT_URI, not just
        // the root.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver);

        Timber.d("GFK 2 Tracker: prepare custom video");
    }

    @Override
    public void trackPrepareVideo(VideoDetail.VideoType videoType, String videoTitle, int videoDuration, String videoEmbeddedCode, Map videoVendorTrackInfo) {
        Timber.d("GFK2 : track prepare video type=>%s, title=>%s, duration=>%d, embeddedCode=>%s", videoType, videoTitle, videoDuration, videoEmbeddedCode);
        embeddedCode = videoEmbeddedCode;
        // Any video type other than EMBEDDED_VIDEO is handled as a live stream below.
        isEmbeddedVideo = videoType.equals(VideoDetail.VideoType.EMBEDDED_VIDEO);
        videoUrl = (String) videoVendorTrackInfo.get("videourl");
        String kaltTUrl = (String) videoVendorTrackInfo.get("key_master_ref_id");
        customParams = new HashMap<>(17);
        // cp1 is "1" for embedded clips and "3" for live streams. cp2 and cp4 carry the embedded
        // code and duration only for embedded clips and are null otherwise; for example, a
        // 90-second embedded clip sends cp4 as "90".
        customParams.put("cp1", isEmbeddedVideo ? "1" : "3");
        customParams.put("cp10", "1");
        customParams.put("cp11", "0");
        customParams.put("cp12", null);
        customParams.put("cp13", LANGUAGE);
        customParams.put("cp14", null);
        customParams.put("cp15", context.getString(R.string.app_name));
        customParams.put("cp16", null);
        customParams.put("cp17", null);
        // A missing key_master_ref_id is sent as NA rather than null.
        customParams.put("cp18", kaltTUrl == null ? "NA" : kaltTUrl);
        customParams.put("cp2", isEmbeddedVideo ? embeddedCode : null);
        customParams.put("cp3", videoTitle);
        customParams.put("cp4", isEmbeddedVideo ? String.valueOf(videoDuration) : null);
        customParams.put("cp5", null);
        customParams.put("cp6", null);
        customParams.put("cp7", null);
        customParams.put("cp8", null);
        customParams.put("cp9", null);

        customParams.put("videoUrl", videoUrl);

        customParams.put("cliptype", isEmbeddedVideo ? SHORT_CLIP : LIVE_STREAM);
        // The airdate is the time of preparation, not of play. It uses a month name, the day, the
        // year and a 12-hour clock with AM/PM.
        customParams.put("airdate", DateUtils.getCurrentDate("MMM dd, yyyy h:mm aa"));

        Timber.d("GFK 2 Tracker: prepare custom video");
    }

    @Override
    public void trackPlayVideo(String videoTitle, double currPosition) {
        isPlayed = true;
        this.currPosition = currPosition;

        // The options are rebuilt on every play so that the volume reflects the current
        // music-stream level.
        Map<String, String> options = new HashMap<>(2);
        options.put("screen", "1");
        options.put("volume", getVolume() + "");
        options.put("deviceType", "");


        Log.d("Options: " + options);
        Log.d("embeddedCode: " + embeddedCode);
        Log.d("embeddedCode: " + customParams);

        // Uses the fields set by the latest trackPrepareVideo. Embedded clips go to
        // playStreamOnDemand keyed by the embedded code. Everything else goes to playStreamLive,
        // with the current time and zone and the stored video URL.
        if (isEmbeddedVideo) {
            Timber.d("GFK 2 Tracker: track start normal video");
            agentV2.playStreamOnDemand(SHORT_CLIP, embeddedCode, options, customParams);
        } else {
            Timber.d("GFK 2 Tracker: track start live video");
            agentV2.playStreamLive(LIVE_STREAM, DateUtils.getCurrentDateZone("yyyy-MM-dd'T'HH:mm:ssZ"), 0, videoUrl, options, customParams);
        }
    }

    @Override
    public void trackStopVideo(String videoTitle, double currPosition) {
        // Only the first stop after a play reaches the agent, because that stop clears isPlayed. A
        // stop without a play, or a repeated stop, changes nothing.
        if (isPlayed) {
            this.currPosition = currPosition;
            isPlayed = false;
            Timber.d("GFK 2 Tracker: track stop video");
            agentV2.stop();
            agentV2.flushEventStorage();
        }
    }


    private StreamPositionCallback streamPositionCallback = new StreamPositionCallback() {
        @Override
        public int getStreamPosition() {
            // The cast truncates toward zero, so a position of 12.9 is reported as 12.
            return (int) currPosition;
        }
    };

    /**
     * Returns the device's volume index for the music stream. Its range depends on the device; it
     * is not a percentage.
     */
    private int getVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

}
