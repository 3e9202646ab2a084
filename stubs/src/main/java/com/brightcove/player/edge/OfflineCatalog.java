// Stand-in for the Brightcove Player SDK (com.brightcove.player.edge.OfflineCatalog): a catalog that downloads nothing here.
package com.brightcove.player.edge;

import android.content.Context;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.offline.MediaDownloadable;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class OfflineCatalog extends Catalog {
    private final Context context;

    public OfflineCatalog(Context context, EventEmitter eventEmitter, String accountId, String policy) {
        super(eventEmitter, accountId, policy);
        this.context = context;
    }

    private final List<MediaDownloadable.DownloadEventListener> listeners = new CopyOnWriteArrayList<>();

    public Context getContext() {
        return context;
    }

    public void addDownloadEventListener(MediaDownloadable.DownloadEventListener listener) {
        listeners.add(listener);
    }

    public void removeDownloadEventListener(MediaDownloadable.DownloadEventListener listener) {
        listeners.remove(listener);
    }

    /** Nothing is downloaded here, so cancelling is reported done at once. */
    public void cancelVideoDownload(String videoId) {
        for (MediaDownloadable.DownloadEventListener listener : listeners) {
            listener.onDownloadCanceled(videoOf(videoId));
        }
    }

    /** Nothing is downloaded here, so pausing is reported done at once. */
    public void pauseVideoDownload(String videoId) {
        for (MediaDownloadable.DownloadEventListener listener : listeners) {
            listener.onDownloadPaused(videoOf(videoId), new DownloadStatus(DownloadStatus.STATUS_PAUSED, 0));
        }
    }

    /** Nothing is downloaded here, so there is nothing to resume. */
    public void resumeVideoDownload(String videoId) {}

    /** Nothing is downloaded here, so deleting is reported done at once. */
    public boolean deleteVideo(String videoId) {
        for (MediaDownloadable.DownloadEventListener listener : listeners) {
            listener.onDownloadDeleted(videoOf(videoId));
        }
        return true;
    }

    private static Video videoOf(String videoId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("id", videoId);
        return new Video(properties);
    }
}
