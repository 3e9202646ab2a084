// Stand-in for the Brightcove Player SDK (com.brightcove.player.view.BaseVideoView): a plain view that shows no picture but keeps the player state (videos, position, duration, playing),
// moves the playhead on the main looper's clock and reports it as the SDK does (didSetVideo, readyToPlay, play/didPlay, pause/didPause, seekTo/didSeekTo, progress, completed).
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.brightcove.player.analytics.Analytics;
import com.brightcove.player.controller.BrightcoveClosedCaptioningController;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;
import com.brightcove.player.playback.PlaybackController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseVideoView extends FrameLayout {
    /** How often, in milliseconds, the playhead moves and progress is reported. */
    private static final int PROGRESS_INTERVAL = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = this::advance;
    /** Commands (play, pause, seekTo) take effect after the listeners, as the SDK's own display does. */
    private final EventEmitter eventEmitter = new EventEmitterImpl() {
        @Override
        protected void onDefault(Event event) {
            handle(event);
        }
    };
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

    /** Adds the video to the list; the first one becomes current, then didSetVideo and readyToPlay follow on the looper. */
    public void add(Video video) {
        videos.add(video);
        if (videos.size() == 1) {
            currentPosition = 0;
            handler.post(() -> {
                if (getCurrentVideo() != video) {
                    return;
                }
                eventEmitter.emit("didSetVideo", positions());
                eventEmitter.emit(EventType.READY_TO_PLAY, positions());
            });
        }
    }

    public Video getCurrentVideo() {
        return videos.isEmpty() ? null : videos.get(0);
    }

    public void start() {
        eventEmitter.emit(EventType.PLAY, positions());
    }

    public void pause() {
        eventEmitter.emit(EventType.PAUSE, positions());
    }

    /** Moves to the position in milliseconds, kept within 0 and the duration when it is known. */
    public void seekTo(int position) {
        Map<String, Object> properties = positions();
        properties.put("seekPosition", position);
        properties.put("seekPositionLong", (long) position);
        eventEmitter.emit("seekTo", properties);
    }

    /** What the view does on a command event, whoever emitted it (the code's controls emit play and pause too). */
    private void handle(Event event) {
        String type = event.getType();
        if (EventType.PLAY.equals(type) && getCurrentVideo() != null && !playing) {
            playing = true;
            eventEmitter.emit(EventType.DID_PLAY, positions());
            handler.postDelayed(progress, PROGRESS_INTERVAL);
        } else if (EventType.PAUSE.equals(type) && playing) {
            playing = false;
            handler.removeCallbacks(progress);
            eventEmitter.emit("didPause", positions());
        } else if ("seekTo".equals(type) && event.getProperty("seekPosition") instanceof Number) {
            int from = currentPosition;
            int position = ((Number) event.getProperty("seekPosition")).intValue();
            int duration = getDuration();
            currentPosition = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
            Map<String, Object> properties = positions();
            properties.put("fromSeekPosition", from);
            properties.put("fromSeekPositionLong", (long) from);
            properties.put("seekPosition", currentPosition);
            properties.put("seekPositionLong", (long) currentPosition);
            eventEmitter.emit("didSeekTo", properties);
        }
    }

    /** One step of playback: the playhead moves on, progress is reported, and at the end of a known duration completed. */
    private void advance() {
        if (!playing) {
            return;
        }
        int duration = getDuration();
        currentPosition = duration > 0 ? Math.min(currentPosition + PROGRESS_INTERVAL, duration) : currentPosition + PROGRESS_INTERVAL;
        boolean ended = duration > 0 && currentPosition >= duration;
        if (ended) {
            playing = false;
        }
        eventEmitter.emit(EventType.PROGRESS, positions());
        if (ended) {
            eventEmitter.emit(EventType.COMPLETED, positions());
        } else if (playing) {
            handler.postDelayed(progress, PROGRESS_INTERVAL);
        }
    }

    /** The properties a player event carries: the video, the playhead and the duration. */
    private Map<String, Object> positions() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", getCurrentVideo());
        properties.put("playheadPosition", currentPosition);
        properties.put("playheadPositionLong", (long) currentPosition);
        properties.put("duration", getDuration());
        properties.put("durationLong", (long) getDuration());
        // The progress bar's playhead and range (a clip's whole length), as the SDK's display sends them
        properties.put("progressBarPlayheadPositionLong", (long) currentPosition);
        properties.put("minPositionLong", 0L);
        properties.put("maxPositionLong", (long) getDuration());
        return properties;
    }

    public void seekTo(long position) {
        seekTo((int) position);
    }

    public void stopPlayback() {
        playing = false;
        handler.removeCallbacks(progress);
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
