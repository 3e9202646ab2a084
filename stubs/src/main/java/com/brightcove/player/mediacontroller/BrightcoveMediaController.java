// Stand-in for the Brightcove Player SDK (com.brightcove.player.mediacontroller.BrightcoveMediaController): inflates the given controls layout into the video view and keeps its show/hide settings.
package com.brightcove.player.mediacontroller;

import android.view.LayoutInflater;
import android.view.View;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;

public class BrightcoveMediaController {
    private final BrightcoveControlBar controlBar;
    private final EventEmitter eventEmitter;
    private boolean hideControllerEnabled;
    private int showHideTimeout;

    /** The layout's root must be a BrightcoveControlBar, as in the SDK's own control layouts. */
    public BrightcoveMediaController(BaseVideoView videoView, int layoutId) {
        View controls = LayoutInflater.from(videoView.getContext()).inflate(layoutId, videoView, false);
        videoView.addView(controls);
        controlBar = (BrightcoveControlBar) controls;
        eventEmitter = videoView.getEventEmitter();
    }

    /** The video view's emitter, on which the controller's events go. */
    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public BrightcoveControlBar getBrightcoveControlBar() {
        return controlBar;
    }

    public void setHideControllerEnable(boolean enabled) {
        hideControllerEnabled = enabled;
    }

    public boolean isHideControllerEnabled() {
        return hideControllerEnabled;
    }

    public void setShowHideTimeout(int timeout) {
        showHideTimeout = timeout;
    }

    public int getShowHideTimeout() {
        return showHideTimeout;
    }
}
