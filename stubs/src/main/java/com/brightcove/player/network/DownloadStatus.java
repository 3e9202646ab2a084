// Stand-in for the Brightcove Player SDK (com.brightcove.player.network.DownloadStatus): code and progress of one download.
package com.brightcove.player.network;

public class DownloadStatus {
    public static final int STATUS_NOT_QUEUED = 0;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_COMPLETE = 8;
    public static final int STATUS_ERROR = 16;

    private final int code;
    private final double progress;

    public DownloadStatus(int code, double progress) {
        this.code = code;
        this.progress = progress;
    }

    public int getCode() {
        return code;
    }

    public double getProgress() {
        return progress;
    }
}
