package com.brightcove.backer.bgs.offline.sdk.work_managers;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import com.brightcove.player.model.Video;

import java.io.File;
import java.util.Map;

import app.download.DownloadStateEvent;

import app.work2.AppWorkManager;

import org.greenrobot.eventbus.EventBus;

import log.Logger;

public class DeleteDownloadWorker extends BaseWorker {


  public DeleteDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  /**
   * Unlike enqueueDownload, no network constraint is set, so deletion can run offline.
   */
  public static void enqueueDeletion(String contentItemId) {
    WorkRequest deleteDownloadWorker = new OneTimeWorkRequest.Builder(DeleteDownloadWorker.class)
        .setInputData(buildInputData(contentItemId))
        .addTag("download_workers")
        .build();
    AppWorkManager.INSTANCE.enqueue(deleteDownloadWorker);
  }

  @Override
  public int getWorkerType() {
    return 1;
  }

  @Override
  public String getWorkerName() {
    return "delete_download_job";
  }

  @Override
  public ListenableWorker.Result performWork(Data inputData) {
    // Cleanup runs when there is no asset id, the SDK accepts the delete, or the record is already
    // in state 6. Short-circuiting means deleteVideo is only called when an asset id exists. If
    // none of these holds, nothing is removed and success is still returned.
    if (downloadInfo != null) {
      boolean deleteAccepted = false;
      if (downloadInfo.getVideoCloudAssetId() == null ||
          (deleteAccepted = catalog.deleteVideo(downloadInfo.getVideoCloudAssetId())) ||
          downloadInfo.getDownloadState() == 6) {
        try {
          // Note that deleting the video above isn't immediate, at the very least we will need some
          // event to confirm it from the SDK.
          Map<String, String> imageMap = downloadInfo.getOfflineImageMap();
          if (imageMap != null && !imageMap.isEmpty()) {
            for (String path : imageMap.values()) {
              final File file = new File(path);
              file.delete();
            }
          }

          // The row and image files are removed before waiting. If the SDK accepted the delete,
          // await then blocks until onDownloadDeleted releases the count of 1.
          database.offlineDownloadInfoDao().delete(downloadInfo);
          if (deleteAccepted) {
            latch.await();
          }
        } catch (InterruptedException e) {
          // We'll assume success if the latch breaks
          Logger.error(e.toString());
        }
      }
    }
    Looper.myLooper().quitSafely();

    return ListenableWorker.Result.success(buildResultData(successMessage));
  }

  /**
   * The listener is removed after releasing so later delete events cannot count down again.
   */
  @Override
  public void onDownloadDeleted(Video video) {
    EventBus.getDefault().post(new DownloadStateEvent(0, contentItemId));
    releaseLatch();
    catalog.removeDownloadEventListener(this);
  }
}
