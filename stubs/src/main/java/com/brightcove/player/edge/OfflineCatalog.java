// Stand-in for the Brightcove Player SDK (com.brightcove.player.edge.OfflineCatalog): downloads a video's media into
// the OfflineStoreManager's folder (a DASH source's manifest names the media file in its BaseURL), reports each step
// to the download listeners, and finds a downloaded video with its stored file as its source.
package com.brightcove.player.edge;

import android.content.Context;
import android.os.Bundle;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.offline.MediaDownloadable;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OfflineCatalog extends Catalog implements MediaDownloadable {
    private static final Pattern BASE_URL = Pattern.compile("<BaseURL>\\s*([^<\\s]+)\\s*</BaseURL>");

    private final Context context;
    private final OfflineStoreManager store;

    public OfflineCatalog(Context context, EventEmitter eventEmitter, String accountId, String policy) {
        super(eventEmitter, accountId, policy);
        this.context = context;
        this.store = OfflineStoreManager.getInstance(context);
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

    /** Stops a running download and removes what it stored. */
    public void cancelVideoDownload(String videoId) {
        stop(videoId);
        store.fileOf(videoId).delete();
        store.statuses.remove(videoId);
        for (MediaDownloadable.DownloadEventListener listener : listeners) {
            listener.onDownloadCanceled(videoOf(videoId));
        }
    }

    /**
     * These settings are stored but never read, so downloads here run on any network at whatever
     * bitrate the chosen source has, unlike the SDK, which honours them.
     */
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
        // Every reference ID is reported as not found here, whereas the SDK looks it up through
        // the playback API.
        listener.onError(Collections.singletonList(new CatalogError("video not found: " + referenceId)));
    }

    /** No tracks are offered here: the listener gets an empty bundle. */
    public void getMediaFormatTracksAvailable(Video video, MediaDownloadable.MediaFormatListener listener) {
        // The SDK instead reports the renditions and the audio and caption tracks that the video's
        // manifest offers for download.
        listener.onResult(this, new Bundle());
    }

    /** No licence service here: every request answers that no licence is available. */
    public void requestPurchaseLicense(Video video, EventListener listener) {
        // The SDK would request an offline DRM licence for the video and report the outcome to the
        // listener.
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

    /** Starts the download on its own thread; the listeners hear its start, progress and end. */
    public void downloadVideo(Video video) {
        for (MediaDownloadable.DownloadEventListener listener : listeners) {
            listener.onDownloadRequested(video);
        }
        String videoId = video.getId();
        store.statuses.put(videoId, new DownloadStatus(DownloadStatus.STATUS_DOWNLOADING, 0));
        Thread thread = new Thread(() -> download(video), "offline-download-" + videoId);
        store.downloads.put(videoId, thread);
        thread.start();
    }

    private void download(Video video) {
        String videoId = video.getId();
        File file = store.fileOf(videoId);
        File part = new File(file.getPath() + ".part");
        try {
            // Only one media file is fetched, from the first source of the DASH collection or else
            // of whichever collection the map yields first, whereas the SDK downloads the chosen
            // representations of the manifest, including audio and captions.
            String media = mediaUrl(video);
            HttpURLConnection connection = open(media);
            long size = connection.getContentLengthLong();
            for (MediaDownloadable.DownloadEventListener listener : listeners) {
                listener.onDownloadStarted(video, size, new HashMap<>());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int read; (read = in.read(buffer)) > 0; ) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    DownloadStatus status = new DownloadStatus(DownloadStatus.STATUS_DOWNLOADING, size > 0 ? 100.0 * done / size : 0);
                    store.statuses.put(videoId, status);
                    for (MediaDownloadable.DownloadEventListener listener : listeners) {
                        listener.onDownloadProgress(video, status);
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(file)) {
                throw new IllegalStateException("cannot store " + file);
            }
            DownloadStatus status = new DownloadStatus(DownloadStatus.STATUS_COMPLETE, 100);
            store.statuses.put(videoId, status);
            for (MediaDownloadable.DownloadEventListener listener : listeners) {
                listener.onDownloadCompleted(video, status);
            }
        } catch (Exception e) {
            part.delete();
            DownloadStatus status = new DownloadStatus(DownloadStatus.STATUS_ERROR, 0);
            store.statuses.put(videoId, status);
            for (MediaDownloadable.DownloadEventListener listener : listeners) {
                listener.onDownloadFailed(video, status);
            }
        } finally {
            store.downloads.remove(videoId, Thread.currentThread());
        }
    }

    /** The media file: a DASH source's manifest names it (BaseURL, relative to the manifest), else the source itself. */
    private static String mediaUrl(Video video) throws Exception {
        SourceCollection collection = video.getSourceCollections().get(DeliveryType.DASH);
        if (collection == null) {
            collection = video.getSourceCollections().values().iterator().next();
        }
        String url = collection.getSources().iterator().next().getUrl();
        if (!url.endsWith(".mpd")) {
            return url;
        }
        HttpURLConnection connection = open(url);
        String manifest;
        try (InputStream in = connection.getInputStream()) {
            manifest = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
        Matcher matcher = BASE_URL.matcher(manifest);
        if (!matcher.find()) {
            throw new IllegalStateException("no BaseURL in " + url);
        }
        return URI.create(url).resolve(matcher.group(1)).toString();
    }

    /** Opens a media URL; its host is reached through the stand-in server that -Dstandin.server names, if any. */
    private static HttpURLConnection open(String url) throws Exception {
        URI uri = URI.create(url);
        String server = System.getProperty("standin.server");
        String target = server == null ? url : server + uri.getRawPath();
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setRequestProperty("X-Original-Host", uri.getHost());
        if (connection.getResponseCode() != 200) {
            throw new IllegalStateException("HTTP " + connection.getResponseCode() + " for " + url);
        }
        return connection;
    }

    /** A paused download stops where it is; resuming downloads it again. */
    public void pauseVideoDownload(String videoId) {
        stop(videoId);
        DownloadStatus status = new DownloadStatus(DownloadStatus.STATUS_PAUSED, getVideoDownloadStatus(videoId).getProgress());
        store.statuses.put(videoId, status);
        for (MediaDownloadable.DownloadEventListener listener : listeners) {
            listener.onDownloadPaused(videoOf(videoId), status);
        }
    }

    public void resumeVideoDownload(String videoId) {
        findVideoByID(videoId, new VideoListener() {
            @Override
            public void onVideo(Video video) {
                downloadVideo(video);
            }
        });
    }

    /** Removes the stored media of a video. */
    public boolean deleteVideo(String videoId) {
        stop(videoId);
        store.fileOf(videoId).delete();
        store.statuses.remove(videoId);
        for (MediaDownloadable.DownloadEventListener listener : listeners) {
            listener.onDownloadDeleted(videoOf(videoId));
        }
        return true;
    }

    /** Where a video's download stands: not queued, downloading (with its progress), paused, complete or failed. */
    public DownloadStatus getVideoDownloadStatus(String videoId) {
        DownloadStatus status = store.statuses.get(videoId);
        if (status != null) {
            return status;
        }
        return store.fileOf(videoId).isFile() ? new DownloadStatus(DownloadStatus.STATUS_COMPLETE, 100)
                : new DownloadStatus(DownloadStatus.STATUS_NOT_QUEUED, 0);
    }

    /** A downloaded video, with its stored file as its one (MP4) source. */
    public void findOfflineVideoById(String videoId, OfflineCallback<Video> callback) {
        File file = store.fileOf(videoId);
        if (!file.isFile()) {
            callback.onFailure(new IllegalStateException("video not downloaded: " + videoId));
            return;
        }
        Map<String, Object> source = new HashMap<>();
        source.put("url", file.toURI().toString());
        Map<String, Object> collection = new HashMap<>();
        collection.put("deliveryType", DeliveryType.MP4);
        Map<String, Object> properties = new HashMap<>();
        properties.put("id", videoId);
        properties.put("offline", true);
        callback.onSuccess(new Video(properties,
                Collections.singleton(new SourceCollection(collection, Collections.singleton(new Source(source)))), null));
    }

    /** The size is known once the download has started: until then it is estimated as 0 bytes. */
    public void estimateSize(Video video, MediaDownloadable.OnVideoSizeCallback callback) {
        // The SDK instead estimates the size from the renditions chosen for download.
        callback.onVideoSizeEstimated(0L);
    }

    private void stop(String videoId) {
        Thread thread = store.downloads.remove(videoId);
        if (thread != null) {
            thread.interrupt();
        }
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

        /**
         * The base URL set on this builder is dropped here, unlike the SDK, which sends its
         * catalogue requests to it.
         */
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
