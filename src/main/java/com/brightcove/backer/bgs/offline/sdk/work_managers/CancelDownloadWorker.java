/*
 * Cancels one stored download through the catalog and waits, on a latch of 1, for the matching
 * cancel event. That callback deletes the download's offline image files, removes its database row
 * on a new thread, posts a state-0 event for the content id and releases the latch. When there is
 * no record or asset id, the latch is released at once. The result is success either way.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.brightcove.player.model.Video;

import java.io.File;
import java.util.Map;

import app.download.DownloadStateEvent;

import org.greenrobot.eventbus.EventBus;

import log.Logger;

public class CancelDownloadWorker extends BaseWorker {


  public CancelDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override
  public int getWorkerType() {
    // Count 1 means performWork waits for exactly one release, from either the no-asset branch or
    // the matching cancel callback.
    return 1;
  }

  @Override
  public String getWorkerName() {
    return "cancel_download_job";
  }

  @Override
  public ListenableWorker.Result performWork(Data inputData) {
    if (downloadInfo != null && downloadInfo.getVideoCloudAssetId() != null) {
      catalog.cancelVideoDownload(downloadInfo.getVideoCloudAssetId());
    } else {
      releaseLatch();
    }
    try {
      // Blocks this worker thread until released; an interruption is logged and still reported as
      // success.
      latch.await();
    } catch (InterruptedException e) {
      // We'll assume success if the latch breaks
      Logger.error(e.toString());
    }
    return ListenableWorker.Result.success(buildResultData(successMessage));
  }

  /**
   * Only a cancel event whose video id matches the stored asset id cleans up and releases the
   * latch. Events for other downloads are ignored.
   */
  @Override
  public void onDownloadCanceled(Video video) {
    Logger.info("Cancelled download of '" + video.getName() + "', video removed");
    if (downloadInfo != null && video.getId().equals(downloadInfo.getVideoCloudAssetId())) {
      if (downloadInfo != null) {
        Map<String, String> imageMap = downloadInfo.getOfflineImageMap();
        if (imageMap != null && !imageMap.isEmpty()) {
          for (String path : imageMap.values()) {
            final File file = new File(path);
            // The boolean returned by delete is ignored, so a missing file simply leaves nothing
            // to remove.
            file.delete();
          }
        }

        // The row is deleted on a separate thread, so the event below may be posted before the row
        // is gone.
        new Thread(new Runnable() {

          @Override
          public void run() {
            database.offlineDownloadInfoDao().delete(downloadInfo);
          }
        }).start();
      }
      EventBus.getDefault().post(new DownloadStateEvent(0, contentItemId));
      releaseLatch();
    }
  }

}
