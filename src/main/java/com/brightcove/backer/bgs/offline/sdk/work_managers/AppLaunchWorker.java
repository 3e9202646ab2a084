/*
 * Runs as a worker that checks two conditions and returns success on every path. The app's own
 * process must be foreground or visible, and the active profile must have downloads in states 1, 2
 * or 3. When either check fails it only logs. scheduleOnce enqueues it as unique work, so a later
 * launch replaces a still-pending request rather than adding another.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.download.OfflineSettings;

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo;
import com.brightcove.backer.bgs.offline.sdk.database.SessionManager;

import log.Logger;

import java.util.List;

/**
 * A worker that is launched on app launch.
 * <p>
 * Starts the download progress foreground service when the app is in the foreground and there are
 * active downloads.
 */
public class AppLaunchWorker extends BaseWorker {

  public AppLaunchWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  public static void scheduleOnce(Context context) {
    OneTimeWorkRequest app_launch_worker = new OneTimeWorkRequest.Builder(AppLaunchWorker.class)
        .setInputData(buildInputData("-1"))
        .addTag("app_launch_worker")
        .build();

    // REPLACE cancels any pending request under the same unique name before enqueuing this one, so
    // repeated launches leave at most one queued run.
    WorkManager.getInstance(context)
        .enqueueUniqueWork("app_launch_worker_once", ExistingWorkPolicy.REPLACE, app_launch_worker);
  }

  @Override
  public int getWorkerType() {
    // A latch count of 0 means the latch BaseWorker creates starts open, and this worker never
    // waits on download callbacks.
    return 0;
  }

  @Override
  public String getWorkerName() {
    return "app_launch_worker";
  }

  @NonNull
  @Override
  public ListenableWorker.Result performWork(@NonNull Data inputData) {
    if (!isAppInForeground()) {
      Logger.info("AppLaunchWorker: app process is not foreground, skipping progress service start.");
      return ListenableWorker.Result.success(buildResultData(successMessage));
    }

    if (!hasActiveDownloads()) {
      Logger.info("AppLaunchWorker: no active downloads to monitor.");
      return ListenableWorker.Result.success(buildResultData(successMessage));
    }

    OfflineSettings settings = OfflineSettings.INSTANCE;

    // The enabled setting decides whether startService puts FLAG_ACTIVITY_CLEAR_TOP on the intent.
    DownloadProgressService.startService(getApplicationContext(), settings.getEnabled());

    DownloadProgressService.startService(getApplicationContext(), settings.getEnabled());
    return ListenableWorker.Result.success(buildResultData(successMessage));
  }


  public final boolean hasActiveDownloads() {
    // Without a database there is nothing to query, so the answer is no active downloads.
    if (database == null) {
      return false;
    }
    // States 1, 2 and 3 form the active set, and the query is limited to the active profile's id.
    int[] states = new int[]{1, 2, 3};
    List<OfflineDownloadInfo> activeDownloads =
        database.offlineDownloadInfoDao().getDownloadsByStates(states, SessionManager.getActiveProfile().getId());
    // A null list and an empty list both count as no active downloads.
    return activeDownloads != null && activeDownloads.size() > 0;
  }

  @SuppressWarnings("deprecation")
  public final boolean isAppInForeground() {
    ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager == null) {
      return false;
    }

    // A null process list is treated as not being in the foreground.
    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
    if (appProcesses == null) {
      return false;
    }

    String packageName = getApplicationContext().getPackageName();
    for (ActivityManager.RunningAppProcessInfo processInfo : appProcesses) {
      // Only the process named exactly after the package is checked, and the first match decides.
      // IMPORTANCE_VISIBLE also counts, so a partly covered app still qualifies.
      if (packageName.equals(processInfo.processName)) {
        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
      }
    }

    // No process with the package name means the app is not in the foreground.
    return false;
  }
}
