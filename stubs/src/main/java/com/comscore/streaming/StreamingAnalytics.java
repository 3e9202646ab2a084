// Stand-in for the comScore Analytics SDK (com.comscore:android-analytics): streaming.StreamingAnalytics.
// Keeps the session state locally and sends nothing.
package com.comscore.streaming;

public class StreamingAnalytics {
    private String projectId;
    private String mediaPlayerName;
    private String mediaPlayerVersion;
    private ContentMetadata metadata;
    private String state = "idle";

    public void setProjectId(String projectId) { this.projectId = projectId; }
    public void setMediaPlayerName(String name) { this.mediaPlayerName = name; }
    public void setMediaPlayerVersion(String version) { this.mediaPlayerVersion = version; }
    public void createPlaybackSession() { metadata = null; state = "idle"; }
    public void setMetadata(ContentMetadata metadata) { this.metadata = metadata; }
    public void notifyPlay() { state = "playing"; }
    public void notifyPause() { state = "paused"; }
    public void notifyEnd() { state = "ended"; }
    public String getState() { return state; }
}
