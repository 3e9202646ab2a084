// Stand-in for the Brightcove Player SDK (com.brightcove.player.edge.OfflineStoreManager): the one store of downloaded
// media, a folder of the app's files (offline_videos/<video id>.mp4) and the status of each download of this process.
package com.brightcove.player.edge;

import android.content.Context;
import com.brightcove.player.network.DownloadStatus;
import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OfflineStoreManager {
    private static OfflineStoreManager instance;

    private final Context context;
    final Map<String, DownloadStatus> statuses = new ConcurrentHashMap<>();
    final Map<String, Thread> downloads = new ConcurrentHashMap<>();

    private OfflineStoreManager(Context context) {
        this.context = context;
    }

    public static synchronized OfflineStoreManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineStoreManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /** Where a video's media is stored once its download has completed. */
    File fileOf(String videoId) {
        File folder = new File(context.getFilesDir(), "offline_videos");
        folder.mkdirs();
        return new File(folder, videoId + ".mp4");
    }
}
