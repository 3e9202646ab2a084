// Stand-in for the Brightcove Player SDK (com.brightcove.player.offline.MediaDownloadable): the download listener contract.
package com.brightcove.player.offline;

import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import java.io.Serializable;
import java.util.Map;

public interface MediaDownloadable {

    void setConfigurationBundle(android.os.Bundle bundle);

    interface OnVideoSizeCallback {
        void onVideoSizeEstimated(long size);
    }

    interface MediaFormatListener {
        void onResult(MediaDownloadable downloadable, android.os.Bundle bundle);
    }

    interface DownloadEventListener {
        void onDownloadRequested(Video video);

        void onDownloadStarted(Video video, long estimatedSize, Map<String, Serializable> mediaProperties);

        void onDownloadProgress(Video video, DownloadStatus status);

        void onDownloadPaused(Video video, DownloadStatus status);

        void onDownloadCompleted(Video video, DownloadStatus status);

        void onDownloadCanceled(Video video);

        void onDownloadDeleted(Video video);

        void onDownloadFailed(Video video, DownloadStatus status);
    }
}
