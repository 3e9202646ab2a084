/*
 * Polls the offline download records from a Runnable that re-posts itself on the given Handler for
 * as long as a check finds an active download. Each check fetches the active profile's downloads
 * in states 1 to 3 and passes each one to update, which compares it with its catalog status. When
 * the database or the result list is missing, the check treats nothing as active and stops the
 * service.
 */
package work;

import android.os.Handler;

import app.download.DownloadEvent;
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDatabase;
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo;
import com.brightcove.backer.bgs.offline.sdk.database.SessionManager;
import com.brightcove.backer.bgs.offline.sdk.work_managers.DownloadProgressService;
import com.brightcove.player.network.DownloadStatus;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Keeps the download progress service alive while downloads are active: checks every few seconds
 * on the service's handler, records each running download's progress from its catalog (state 1
 * with its progress, 4 once complete, 5 when failed) and posts it as a DownloadEvent, and stops
 * the service once none is left.
 */
public final class DownloadProgressMonitor {
    private static final long CHECK_INTERVAL_MS = 5000L;
    /**
     * Only these states are fetched, so a download that update moves to 4 or 5 drops out of later
     * checks.
     */
    private static final int[] ACTIVE_STATES = new int[]{1, 2, 3};

    private DownloadProgressMonitor() {}

    /**
     * The first check waits a full interval, so a service with nothing to download still runs for
     * 5000 ms.
     */
    public static void attach(final DownloadProgressService service, final Handler handler) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasActiveDownloads(service)) {
                    handler.postDelayed(this, CHECK_INTERVAL_MS);
                } else {
                    service.stopForegroundAndSelf();
                }
            }
        }, CHECK_INTERVAL_MS);
    }

    private static boolean hasActiveDownloads(DownloadProgressService service) {
        OfflineDatabase database = SessionManager.getDatabase();
        if (database == null) {
            return false;
        }
        List<OfflineDownloadInfo> active = database.offlineDownloadInfoDao()
                .getDownloadsByStates(ACTIVE_STATES, SessionManager.getActiveProfile().getId());
        if (active == null) {
            return false;
        }
        boolean running = false;
        for (OfflineDownloadInfo info : active) {
            // Uses |= rather than ||, so every listed download is still updated, saved and
            // announced after one has already proved active.
            running |= update(service, database, info);
        }
        return running;
    }

    /** Records where a requested or running download stands; true while it is still active. */
    private static boolean update(DownloadProgressService service, OfflineDatabase database, OfflineDownloadInfo info) {
        String assetId = info.getVideoCloudAssetId();
        // State 2, or a missing or empty asset id, counts as active, and nothing is saved or
        // posted for it.
        if (info.getDownloadState() == 2 || assetId == null || assetId.isEmpty()) {
            return true;
        }
        DownloadStatus status = SessionManager.getCatalog(service, info.getVideoCloudAccountId(), info.getVideoCloudPolicyKey())
                .getVideoDownloadStatus(assetId);
        int state;
        switch (status.getCode()) {
            case DownloadStatus.STATUS_DOWNLOADING:
                state = 1;
                break;
            case DownloadStatus.STATUS_COMPLETE:
                state = 4;
                break;
            case DownloadStatus.STATUS_ERROR:
                state = 5;
                break;
            // Any other status code also leaves the record untouched and keeps the polling going.
            default:
                return true;
        }
        info.setDownloadState(state);
        info.setProgress(status.getProgress());
        database.offlineDownloadInfoDao().save(info);
        DownloadEvent event = new DownloadEvent(state, info.getContentId());
        event.setProgress(status.getProgress());
        EventBus.getDefault().post(event);
        // With one download now complete (4) and one still downloading (1), the check returns true
        // and polling goes on; if both were 4, the service stops in that check.
        return state == 1;
    }
}
