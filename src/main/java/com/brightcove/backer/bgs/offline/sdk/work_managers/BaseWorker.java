/*
 * Shared base for the download workers. The constructor reads the input Data and looks up the
 * stored download for contentItemId under the active profile. It takes Video Cloud credentials
 * from that record or from the input, and when both are present it creates a catalog that reports
 * download events to this worker. doWork runs the subclass's performWork, quits this thread's
 * Looper if it has one, and turns any exception into a failure carrying its message. Subclasses
 * block on latch, sized by getWorkerType, until their callbacks count it down; the default
 * callbacks only log.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import app.work2.AppWorkManager;

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDatabase;
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo;
import com.brightcove.backer.bgs.offline.sdk.database.SessionManager;
import com.brightcove.player.edge.OfflineCatalog;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import com.brightcove.player.offline.MediaDownloadable;

import kotlin.coroutines.Continuation;

import log.Logger;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public abstract class BaseWorker extends CoroutineWorker implements MediaDownloadable.DownloadEventListener {
  /**
   * Subclasses return this text, and buildResultData prefixes it with their worker name.
   */
  public static String successMessage = "Worker successfully works!";

  /**
   * Sized by getWorkerType in loadInputs. Each releaseLatch call counts it down by one, and a
   * count of 0 never blocks await.
   */
  public CountDownLatch latch;
  public OfflineDatabase database;
  public String contentItemId;
  public String contentItemName;
  public OfflineDownloadInfo downloadInfo;
  public OfflineCatalog catalog;
  public String accountId;
  public String policyKey;

  public abstract int getWorkerType();

  public abstract String getWorkerName();

  /**
   * Only contentItemId is set, so contentItemName and the fallback credential keys read in
   * loadInputs come back null unless a caller adds them.
   */
  public static Data buildInputData(String id) {
    return new Data.Builder()
        .putString("contentItemId", id)
        .build();
  }

  public static Constraints buildNetworkConstraints() {
    return new Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build();
  }

  /**
   * Download requests wait for a connected network and carry the shared tag, which lets
   * WorkManager query or cancel them as a group.
   */
  public static void enqueueDownload(Class<? extends ListenableWorker> worker, String contentItemId) {
    WorkRequest downloadVideoWorker = new OneTimeWorkRequest.Builder(worker)
        .setInputData(buildInputData(contentItemId))
        .setConstraints(buildNetworkConstraints())
        .addTag("download_workers")
        .build();
    AppWorkManager.INSTANCE.enqueue(downloadVideoWorker);
  }

  public abstract ListenableWorker.Result performWork(Data inputData);

  public BaseWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
    loadInputs(workerParams.getInputData());
  }

  public void releaseLatch() {
    latch.countDown();
    Logger.verbose("CountDownLatch.countdown() called for " + getWorkerName() + ", countdown is now at " + latch.getCount());
  }

  public Data buildResultData(String result) {
    String workerName = getWorkerName();
    // Example: cancel_download_job with successMessage gives "cancel_download_job : Worker
    // successfully works!". A null result, such as an exception without a message, gives the
    // unknown-error text instead.
    if (result == null) {
      result = "Unknown error is occurred for " + workerName;
    } else {
      result = workerName + " : " + result;
    }
    return new Data.Builder()
        .putString("message", result)
        .build();
  }

  @Nullable
  @Override
  public Object doWork(@NonNull Continuation<? super ListenableWorker.Result> continuation) {
    try {
      // performWork runs synchronously on this thread, so a subclass that awaits the latch holds
      // the thread until its callbacks release it.
      ListenableWorker.Result playbackResult = performWork(getInputData());
      Looper looper = Looper.myLooper();
      // quitSafely lets messages that are already due finish before the Looper stops.
      if (looper != null) {
        looper.quitSafely();
      }
      return playbackResult;
    } catch (Exception e) {
      // Any exception from performWork becomes a failure whose message goes through
      // buildResultData, so a null message turns into the unknown-error text.
      return ListenableWorker.Result.failure(buildResultData(e.getMessage()));
    }
  }

  public EventEmitter createEventEmitter() {
    return new EventEmitterImpl();
  }

  public void loadInputs(Data inputData) {
    // Looper.prepare throws if the thread already has a Looper, hence the check.
    if (Looper.myLooper() == null) {
      Looper.prepare();
    }

    contentItemId = inputData.getString("contentItemId");
    contentItemName = inputData.getString("contentItemName");
    database = SessionManager.getDatabase();
    // The latch is created before any lookup, so subclasses can await or release it even when no
    // catalog gets built.
    latch = new CountDownLatch(getWorkerType());
    Logger.verbose("New countDownLatch created for " + getWorkerName() + " with initial count of " + latch.getCount());
    // The lookup is scoped to the active profile's id, and a null result selects the input-data
    // credentials below.
    downloadInfo = database.offlineDownloadInfoDao().findDownload(contentItemId, SessionManager.getActiveProfile().getId());
    if (downloadInfo != null) {
      accountId = downloadInfo.getVideoCloudAccountId();
      policyKey = downloadInfo.getVideoCloudPolicyKey();
    } else {
      // No stored record, fall back to the credentials passed in the input data
      accountId = inputData.getString("extraVideoCloudAccountId");
      policyKey = inputData.getString("extraVideoCloudPolicyKey");
    }
    // If either credential is null or empty, catalog stays null and no listener is registered, so
    // no download callbacks reach this worker.
    if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(policyKey)) {
      catalog = SessionManager.createCatalog(getApplicationContext(), accountId, policyKey, createEventEmitter());
      // Registering this worker routes the catalog's download events to the callbacks below, which
      // subclasses override to release the latch.
      catalog.addDownloadEventListener(this);
    }
  }

  /**
   * These default callbacks only log with the worker's name; subclasses override the ones they
   * wait for.
   */
  @Override
  public void onDownloadCanceled(Video video) {
    Logger.debug("Download Job: " + getWorkerName() + " onDownloadCanceled");
  }


  @Override
  public void onDownloadCompleted(Video video, DownloadStatus downloadStatus) {
    Logger.debug("Download Job: " + getWorkerName() + " onDownloadCompleted");
  }

  @Override
  public void onDownloadDeleted(Video video) {
    Logger.debug("Download Job: " + getWorkerName() + " onDownloadDeleted");
  }

  @Override
  public void onDownloadFailed(Video video, DownloadStatus downloadStatus) {
    Logger.debug("Download Job: " + getWorkerName() + " onDownloadFailed");
  }

  @Override
  public void onDownloadPaused(Video video, DownloadStatus downloadStatus) {
    Logger.debug("Download Job: " + getWorkerName() + " onDownloadPaused");
  }

  @Override
  public void onDownloadProgress(Video video, DownloadStatus downloadStatus) {
    Logger.debug("Download Job: " + getWorkerName() + " onDownloadProgress");
  }

  @Override
  public void onDownloadRequested(Video video) {
    Logger.debug("Download Job: " + getWorkerName() + " onDownloadRequested");
  }

  @Override
  public void onDownloadStarted(Video video, long l, Map<String, Serializable> map) {
    Logger.debug("Download Job: " + getWorkerName() + " onDownloadStarted");
  }
}
