package work;

import android.os.Handler;

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDatabase;
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo;
import com.brightcove.backer.bgs.offline.sdk.database.SessionManager;
import com.brightcove.backer.bgs.offline.sdk.work_managers.DownloadProgressService;

import java.util.List;

/**
 * Keeps the download progress service alive while downloads are active: checks every few seconds
 * on the service's handler and stops the service once none is left.
 */
public final class DownloadProgressMonitor {
    private static final long CHECK_INTERVAL_MS = 5000L;
    private static final int[] ACTIVE_STATES = new int[]{1, 2, 3};

    private DownloadProgressMonitor() {}

    public static void attach(final DownloadProgressService service, final Handler handler) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasActiveDownloads()) {
                    handler.postDelayed(this, CHECK_INTERVAL_MS);
                } else {
                    service.stopForegroundAndSelf();
                }
            }
        }, CHECK_INTERVAL_MS);
    }

    private static boolean hasActiveDownloads() {
        OfflineDatabase database = SessionManager.getDatabase();
        if (database == null) {
            return false;
        }
        List<OfflineDownloadInfo> active = database.offlineDownloadInfoDao()
                .getDownloadsByStates(ACTIVE_STATES, SessionManager.getActiveProfile().getId());
        return active != null && !active.isEmpty();
    }
}
