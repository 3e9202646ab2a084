/*
 * Resumes paused downloads and then starts the progress service. When an inherited downloadInfo is
 * present, only that asset is resumed, through the existing catalog. Otherwise every row in state
 * 2 for the active profile is resumed. The work reports success in every case, including when
 * nothing is found.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo;
import com.brightcove.backer.bgs.offline.sdk.database.SessionManager;

import java.util.List;

import app.download.OfflineSettings;
import log.Logger;

public class ResumeDownloadsWorker extends BaseWorker {
    public ResumeDownloadsWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public int getWorkerType() {  
        return 0;
    }

    @Override
    public String getWorkerName() {
        return "resume_downloads";
    }

    @Override
    public ListenableWorker.Result performWork(Data inputData) {

        if (downloadInfo != null) {
            Logger.debug("resumeDownloads: Resuming download for specified id: %s", contentItemId);
            catalog.resumeVideoDownload(downloadInfo.getVideoCloudAssetId());
            DownloadProgressService.startService(getApplicationContext(), OfflineSettings.INSTANCE.getEnabled());
        } else {
            // Rows are selected by the active profile's id, not by its account id.
            List<OfflineDownloadInfo> list = database.offlineDownloadInfoDao().getDownloadsByState(2, SessionManager.getActiveProfile().getId());
            if (list != null && list.size() > 0) {
                Logger.debug("resumeDownloads: There are " + list.size() + " downloads to restart!");
                for (OfflineDownloadInfo item : list) {

                    Logger.debug("onDownloadRun: Resuming download for video + " + item.getVideoCloudAssetId() + ", a.k.a. " + item.getContentId());
                    // The catalog field is replaced for each row with one built from that row's
                    // account and policy key, so after the loop it refers to the last row's
                    // catalog.
                    catalog = SessionManager.getCatalog(getApplicationContext(), item.getVideoCloudAccountId(), item.getVideoCloudPolicyKey());
                    catalog.resumeVideoDownload(item.getVideoCloudAssetId());
                }
                // Started once after all rows are resumed, not once per row; with no rows it is
                // not started.
                DownloadProgressService.startService(getApplicationContext(), OfflineSettings.INSTANCE.getEnabled());
            } else {
                Logger.debug("resumeDownloads: There are no jobs to restart");
            }
        }
        Data output = buildResultData(successMessage);
        return ListenableWorker.Result.success(output);
    }


}
