// Stand-in for the Brightcove Player SDK (com.brightcove.player.event.EventType): the event names the app listens for or emits.
package com.brightcove.player.event;

public final class EventType {
    public static final String ADS_REQUEST_FOR_VIDEO = "adsRequestForVideo";
    public static final String AD_PAUSED = "adPaused";
    public static final String AD_RESUMED = "adResumed";
    public static final String AD_STARTED = "adStarted";
    public static final String COMPLETED = "completed";
    public static final String DID_PLAY = "didPlay";
    public static final String ENTER_FULL_SCREEN = "enterFullScreen";
    public static final String EXIT_FULL_SCREEN = "exitFullScreen";
    public static final String PAUSE = "pause";
    public static final String PLAY = "play";
    public static final String PROGRESS = "progress";
    public static final String READY_TO_PLAY = "readyToPlay";
    public static final String SEEKBAR_DRAGGING_START = "seekbarDraggingStart";
    public static final String SEEKBAR_DRAGGING_STOP = "seekbarDraggingStop";
    public static final String STOP = "stop";

    private EventType() {
    }
}
