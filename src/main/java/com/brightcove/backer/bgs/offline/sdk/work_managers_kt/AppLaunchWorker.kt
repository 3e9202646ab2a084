/*
 * Runs when the app starts and restarts the current user's stored downloads that are in state 2,
 * then schedules DownloadWorker. The base class's doWork runs initByInputData first and then
 * onRunJob, which waits one second on a background dispatcher before doing the work. For each
 * stored download, the worker builds a catalog from that entry's account id and policy key and
 * asks it to resume the video. It reuses the database and catalog fields from BaseWorkerKt. Its
 * latch count is zero, so the base class's latch starts already open.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers_kt

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.database.OfflineSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger
import scheduler.WorkScheduler

/**
 * This worker is called when the app starts and resumes the stored downloads that are waiting to be restarted.
 */
class AppLaunchWorker(
    context: Context,
    params: WorkerParameters
) : BaseWorkerKt(context, params) {
    companion object {
        /**
         * Enqueues this worker under the same string that getWorkerName returns.
         */
        fun schedule() {
            WorkScheduler.schedule(
                AppLaunchWorker::class.java,
                "app_launch_worker"
            )
        }
    }
    override fun getWorkerName(): String = "app_launch_worker"

    /**
     * With zero, the latch built in initByInputData starts open, and a releaseLatch call leaves
     * the count at zero.
     */
    override fun getLatchCount(): Int = 0

    override suspend fun onRunJob(data: Data): Result {
        withContext(Dispatchers.Default) {
            // Short delay before looking up the downloads to resume
            delay(1000)

            resumeDownloads()
        }

        // The output Data holds "app_launch_worker : Worker successfully works!" under the
        // "message" key.
        return Result.success(buildErrorData("Worker successfully works!"))
    }

    private suspend fun resumeDownloads() {
        // Only the current session user's entries in state 2 are read. An exception thrown here
        // reaches doWork, which logs it and returns Result.failure.
        val downloadEntities: List<OfflineDownloadInfo> = database.offlineDownloadInfoDao().getDownloadsByState(
            2,
            OfflineSdk.getSession().getUserId()
        )
        Logger.debug("app_launch_worker resumeDownloads: There are " + downloadEntities.size + " downloads to restart!")
        // There are no downloads to restart
        if (downloadEntities.isEmpty()) {
            Logger.debug("resumeDownloads: There are no jobs to restart")
            // Returning early means DownloadWorker is not scheduled when nothing needs resuming.
            return
        }

        for (downloadEntity in downloadEntities) {
            Logger.debug(
                "onDownloadRun: Resuming download for video + "
                        + downloadEntity.videoId
                        + ", a.k.a. "
                        + downloadEntity.videoName
            )
            // Each iteration replaces the shared catalog field with one built on the main thread
            // for this entry's account and policy key.
            withContext(Dispatchers.Main) {
                catalog = OfflineSdk.createCatalog(applicationContext, downloadEntity.accountId, downloadEntity.policyKey)
            }
            // If no catalog is available, this entry is skipped without an error.
            catalog?.resumeVideoDownload(downloadEntity.videoId)
        }

        // Scheduled once, after every resume request has been issued.
        DownloadWorker.schedule()
    }
}
