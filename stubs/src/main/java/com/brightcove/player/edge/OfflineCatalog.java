// Stand-in for the Brightcove Player SDK (com.brightcove.player.edge.OfflineCatalog): a catalog that downloads nothing here.
package com.brightcove.player.edge;

import android.content.Context;
import android.os.Bundle;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.offline.MediaDownloadable;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class OfflineCatalog extends Catalog implements MediaDownloadable {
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

    private boolean mobileDownloadAllowed = true;
    private int videoBitrate = -1;
    private Bundle configurationBundle = new Bundle();

    public void setMobileDownloadAllowed(boolean allowed) {
        mobileDownloadAllowed = allowed;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    @Override
    public void setConfigurationBundle(Bundle bundle) {
        configurationBundle = bundle;
    }

    public void findVideoByReferenceID(String referenceId, VideoListener listener) {
        listener.onError(Collections.singletonList(new CatalogError("video not found: " + referenceId)));
    }

    /** No tracks are offered here: the listener gets an empty bundle. */
    public void getMediaFormatTracksAvailable(Video video, MediaDownloadable.MediaFormatListener listener) {
        listener.onResult(this, new Bundle());
    }

    /** No licence service here: every request answers that no licence is available. */
    public void requestPurchaseLicense(Video video, EventListener listener) {
        refuseLicense(video, listener);
    }

    public void requestRentalLicense(Video video, Date expiration, long playDuration, EventListener listener) {
        refuseLicense(video, listener);
    }

    private static void refuseLicense(Video video, EventListener listener) {
        Event event = new Event("odrmLicenseNotAvailable");
        event.properties.put("video", video);
        listener.processEvent(event);
    }

    /** The download is only requested; nothing is fetched here. */
    public void downloadVideo(Video video) {
        for (MediaDownloadable.DownloadEventListener listener : listeners) {
            listener.onDownloadRequested(video);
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

    /** Nothing is ever downloaded here, so no video is stored offline. */
    public void findOfflineVideoById(String videoId, OfflineCallback<Video> callback) {
        callback.onFailure(new IllegalStateException("video not downloaded: " + videoId));
    }

    /** Nothing can be downloaded here, so the estimated size is 0 bytes. */
    public void estimateSize(Video video, MediaDownloadable.OnVideoSizeCallback callback) {
        callback.onVideoSizeEstimated(0L);
    }

    public static class Builder {
        private final Context context;
        private final EventEmitter eventEmitter;
        private final String accountId;
        private String policy;
        private String baseUrl;

        public Builder(Context context, EventEmitter eventEmitter, String accountId) {
            this.context = context;
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Builder setBaseURL(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public OfflineCatalog build() {
            return new OfflineCatalog(context, eventEmitter, accountId, policy);
        }
    }

    private static Video videoOf(String videoId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("id", videoId);
        return new Video(properties);
    }
}
