// Stand-in for the Brightcove Player SDK (com.brightcove.player.view.BaseVideoView): a plain view that plays nothing but keeps the player state (videos, position, duration, playing).
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.brightcove.player.analytics.Analytics;
import com.brightcove.player.controller.BrightcoveClosedCaptioningController;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;
import com.brightcove.player.playback.PlaybackController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseVideoView extends FrameLayout {
    private final EventEmitter eventEmitter = new EventEmitterImpl();
    private final BrightcoveClosedCaptioningController closedCaptioningController =
            new BrightcoveClosedCaptioningController();
    private final VideoDisplayComponent videoDisplay = new ExoPlayerVideoDisplayComponent(eventEmitter);
    private final Analytics analytics = new Analytics();
    private final PlaybackController playback = new PlaybackController();
    private final List<Video> videos = new ArrayList<>();
    private BrightcoveMediaController mediaController;
    private int currentPosition;
    private boolean playing;

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public BrightcoveClosedCaptioningController getClosedCaptioningController() {
        return closedCaptioningController;
    }

    public VideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public PlaybackController getPlayback() {
        return playback;
    }

    public void setMediaController(BrightcoveMediaController mediaController) {
        this.mediaController = mediaController;
    }

    /** The platform MediaController form: null removes the player's controls. */
    public void setMediaController(android.widget.MediaController mediaController) {
        this.mediaController = null;
    }

    /** Removes the videos and returns to the start. */
    public void clear() {
        stopPlayback();
        videos.clear();
    }

    /** The current video's duration in milliseconds, 0 without a video. */
    public long getDurationLong() {
        return getDuration();
    }

    public BrightcoveMediaController getMediaController() {
        return mediaController;
    }

    public BrightcoveMediaController getBrightcoveMediaController() {
        return mediaController;
    }

    /** Adds the video to the list; the first one becomes current and didSetVideo is emitted. */
    public void add(Video video) {
        videos.add(video);
        if (videos.size() == 1) {
            currentPosition = 0;
            Map<String, Object> properties = new HashMap<>();
            properties.put("video", video);
            eventEmitter.emit("didSetVideo", properties);
        }
    }

    public Video getCurrentVideo() {
        return videos.isEmpty() ? null : videos.get(0);
    }

    public void start() {
        if (getCurrentVideo() == null || playing) {
            return;
        }
        playing = true;
        eventEmitter.emit("didPlay");
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        eventEmitter.emit("didPause");
    }

    /** Moves to the position in milliseconds, kept within 0 and the duration when it is known. */
    public void seekTo(int position) {
        int duration = getDuration();
        currentPosition = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
    }

    public void seekTo(long position) {
        seekTo((int) position);
    }

    public void stopPlayback() {
        playing = false;
        currentPosition = 0;
        videos.clear();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public long getCurrentPositionLong() {
        return currentPosition;
    }

    /** The current video's duration in milliseconds, 0 without a video. */
    public int getDuration() {
        Video video = getCurrentVideo();
        return video == null ? 0 : video.getDuration();
    }

    /** Moves to the live edge, which for this stand-in is the end of the current video. */
    public void seekToLive() {
        seekTo(getDuration());
    }

    public void setClosedCaptioningEnabled(boolean enabled) {
        closedCaptioningEnabled = enabled;
    }

    public boolean isClosedCaptioningEnabled() {
        return closedCaptioningEnabled;
    }

    private boolean closedCaptioningEnabled;
}
