/*
 * Checks the active profile's downloads in state 4 and handles each one whose rental expiry is
 * positive and at or before now. For each such download it saves state 6, asks that account's
 * catalog to delete the asset and posts a state-6 event. After any pass that found records it
 * enqueues another run one day later, so the chain stops once a pass finds none.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo;
import com.brightcove.backer.bgs.offline.sdk.database.SessionManager;
import com.brightcove.player.model.Video;

import app.download.DownloadStateEvent;

import app.work2.AppWorkManager;

import org.greenrobot.eventbus.EventBus;

import log.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadExpiredWorker extends BaseWorker {

  public DownloadExpiredWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  public static void scheduleNextRun() {
    Logger.debug("Scheduling a job to run 1 day in the future");
    // The request requires a connected network and is not eligible to run until one day has
    // passed.
    WorkRequest request = new OneTimeWorkRequest.Builder(DownloadExpiredWorker.class)
        .setInitialDelay(1, TimeUnit.DAYS)
        .setConstraints(buildNetworkConstraints())
        .addTag("download_workers")
        .build();
    AppWorkManager.INSTANCE.enqueue(request);
  }

  @Override
  public int getWorkerType() {
    // Latch count 0 means this worker never waits for delete callbacks.
    return 0;
  }

  @Override
  public String getWorkerName() {
    return "download_expired";
  }

  @Override
  public ListenableWorker.Result performWork(Data inputData) {
    // The constructor has already run loadInputs, so this call runs it again and creates a fresh
    // latch and catalog.
    loadInputs(inputData);
    List<OfflineDownloadInfo> downloads =
        database.offlineDownloadInfoDao().getDownloadsByState(4, SessionManager.getActiveProfile().getId());
    if (downloads != null && downloads.size() > 0) {
      Logger.debug("There are " + downloads.size() + " records to check");
      for (OfflineDownloadInfo download : downloads) {
        long expiry = download.getRentalExpirationDate();
        Logger.debug("Expiry: " + expiry + ", current time: " + System.currentTimeMillis());
        // An expiry of 0 or less counts as no limit and is skipped. Example: expiry 1000 at
        // current time 1500 is marked and deleted, while expiry 2000 waits for a later run.
        if (expiry > 0 && expiry <= System.currentTimeMillis()) {
          // This download is expired, it should be deleted
          download.setDownloadState(6);
          database.offlineDownloadInfoDao().save(download);
          String assetId = download.getVideoCloudAssetId();
          // The catalog is fetched per record with that record's own account and policy key rather
          // than the ones loaded from the inputs.
          catalog = SessionManager.getCatalog(getApplicationContext(), download.getVideoCloudAccountId(), download.getVideoCloudPolicyKey());
          Logger.debug("Telling SDK to delete video '" + assetId + "'");
          catalog.deleteVideo(assetId);
          EventBus.getDefault().post(new DownloadStateEvent(6, download.getContentId()));
        }
      }
      // A new run is scheduled whenever state-4 records exist, whether or not any of them expired.
      scheduleNextRun();
    } else {
      Logger.debug("No records to check");
    }
    return ListenableWorker.Result.success(buildResultData(successMessage));
  }

  @Override
  public void onDownloadDeleted(Video video) {
    Logger.debug("Deleted expired video '" + video.getId() + "'");
  }
}
