/*
 * Pauses one download and blocks the worker until the catalog reports the pause. performWork asks
 * the catalog to pause the inherited downloadInfo's asset and then waits on the latch.
 * onDownloadPaused, for the matching video, saves state 2 on a background thread, posts the state
 * 2 event and releases the latch. Without a row or an asset id the latch is released first, so the
 * wait returns at once.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;

import app.download.DownloadEvent;
import org.greenrobot.eventbus.EventBus;
import log.Logger;

public class PauseDownloadWorker extends BaseWorker {
	public PauseDownloadWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}
	@Override
    public int getWorkerType() {

    	return 1;
    }



	@Override
	public String getWorkerName() {
		return "pause_download_job";
	}

	@Override
	public ListenableWorker.Result performWork(Data inputData) {
		if (downloadInfo != null && downloadInfo.getVideoCloudAssetId() != null) {
			catalog.pauseVideoDownload(downloadInfo.getVideoCloudAssetId());
		} else {
			releaseLatch();
		}
		try {
			// Blocks until the pause is reported. onDownloadPaused ends with releaseLatch().
			latch.await();
		} catch (InterruptedException e) {
			// An interrupt is only logged, and the worker still reports success.
			Logger.error(e.toString());
		}
		Data output = buildResultData(successMessage);
		return ListenableWorker.Result.success(output);
	}


    @Override
    public void onDownloadPaused(Video video, DownloadStatus status) {
        Logger.info("Paused download of '" + video.getName() + "'");
        // Pause reports for other videos are ignored and leave the latch held.
        if(downloadInfo != null && video.getId().equals(downloadInfo.getVideoCloudAssetId())) {

            if(downloadInfo!= null) {
                downloadInfo.setDownloadState(2);
                // The save runs on its own thread, so the event and the latch release do not wait
                // for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        database.offlineDownloadInfoDao().save(downloadInfo);
                    }
                }).start();
            }
            EventBus.getDefault().post(new DownloadEvent(2, contentItemId));
            releaseLatch();
        }
    }


}
