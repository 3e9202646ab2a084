/*
 * Resumes paused SDK downloads, either one content item's or every paused download of the session
 * user, and then enqueues DownloadWorker. With downloadInfo present it resumes that item's video
 * through the inherited catalog. Otherwise it loads records with status 2 for the session user and
 * resumes each through a catalog built from that record's account id and policy key. No callback
 * is awaited, in line with a latchCount of 0.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers_kt

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.brightcove.backer.bgs.offline.sdk.database.Catalog
import work.WorkRequestUtils

class ResumeDownloadsWorker(context: Context, params: WorkerParameters)
    : BaseWorkerKt(context, params) {

    companion object {
        fun enqueue(contentId: String) {
            WorkRequestUtils.enqueueWork(ResumeDownloadsWorker::class.java, "resume_downloads_job", contentId)
        }
    }

    override val workerName: String
        get() = "resume_downloads_job"

    override val latchCount: Int
        get() = 0

    override suspend fun onRunJob(data: Data): Result {
        if (downloadInfo != null) {
            vs.a_2.a.a("resumeDownloads: Resuming download for specified id: %s", contentItemId)
            catalog?.resumeVideoDownload(downloadInfo!!.videoId)
            // DownloadWorker is enqueued even when catalog is null and nothing was resumed.
            DownloadWorker.enqueue()
        } else {
            // 2: paused
            val queuedDownloads = database
                .createEventEmitter()
                .findByStatus(2, Catalog.getSession().userId)
            // Null and empty results both count as nothing to resume, and DownloadWorker is then
            // not enqueued.
            if (queuedDownloads != null && queuedDownloads.size > 0) {
                vs.a_2.a.a(
                    "resumeDownloads: There are ${queuedDownloads.size} downloads to restart!"
                )
                for (download in queuedDownloads) {
                    vs.a_2.a.a(
                        "onDownloadRun: Resuming download for video + ${download.videoId}, a.k.a. ${download.sdkVideoId}"
                    )

                    // Each download carries the account data needed to build its catalog
                    catalog = Catalog.createOfflineCatalog(
                        applicationContext,
                        download.accountId,
                        download.policyKey
                    )
                    // catalog is replaced on each pass, so after the loop it holds the one built
                    // for the last record.
                    catalog?.resumeVideoDownload(download.videoId)
                }
                DownloadWorker.enqueue()
            } else {
                vs.a_2.a.a("resumeDownloads: There are no jobs to restart")
            }
        }
        // Success is returned on every path, including when nothing was resumed.
        return Result.success(buildErrorData("Worker successfully works!"))
    }
}
