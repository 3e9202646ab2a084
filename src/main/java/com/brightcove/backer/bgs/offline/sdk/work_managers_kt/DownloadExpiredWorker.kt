package com.brightcove.backer.bgs.offline.sdk.work_managers_kt

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.brightcove.backer.bgs.offline.sdk.database.Catalog
import com.brightcove.player.model.Video
import events.DownloadStatusEvent
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import work.WorkRequestUtils

/**
 * Checks downloads with status 4 for the session user and marks those past their expiry time as 6.
 */
class DownloadExpiredWorker(context: Context, params: WorkerParameters) :
    BaseWorkerKt(context, params) {
    companion object {
        fun schedule() {
            // The first run comes one day after scheduling, under the shared constraints.
            val workRequest = OneTimeWorkRequest.Builder(DownloadExpiredWorker::class.java)
                .setInitialDelay(1, TimeUnit.DAYS)
                .setConstraints(WorkRequestUtils.buildConstraints())
                .addTag("download_expired_job")
                .build()

            WorkScheduler.enqueue(workRequest)
        }
    }

    override val workerName: String
        get() = "download_expired_job"

    /**
     * Nothing waits on a latch here; deletes are requested and the run continues without their
     * callbacks.
     */
    override val latchCount: Int
        get() = 0

    override fun onDownloadDeleted(video: Video) {
        vs.a_2.a.a("Deleted expired video '${video.id}'")
    }

    /*
     * 1. load the downloads with status 4 from the database
     * 2. check each one's expiry time against the current time
     * 3. if the expiry time is in the past, then the video has expired
     * 4. Set the download status in the database to 6 (expired)
     * 5. Tell the catalog to delete the video and post the new status
     * 6. Schedule the job to run again after one full day
     */
    override suspend fun onRunJob(data: Data): Result {
        val downloads = this.database
            .createEventEmitter()
            .findByStatus(
                4,
                Catalog.getSession().userId
            )

        if (downloads?.isNotEmpty() == true) {
            vs.a_2.a.a("There are ${downloads.size} records to check")
            for (download in downloads) {
                val expires = download.expiryTime
                vs.a_2.a.a("Expiry: $expires, current time: ${System.currentTimeMillis()}")
                // An expiry of 0 or less never expires. The check is inclusive: expiry 1000 at
                // current time 1000 counts as expired.
                if (expires > 0 && expires <= System.currentTimeMillis()) {
                    // Expired at some point
                    download.downloadStatus = 6
                    // Status 6 is stored before the catalog delete, so DeleteDownloadWorker can
                    // later clear the entry even if this delete fails.
                    database
                        .createEventEmitter()
                        .update(download)

                    val videoId = download.videoId
                    // A catalog is built for each record because each one carries its own account
                    // id and policy key.
                    this.catalog = Catalog.createOfflineCatalog(
                        applicationContext,
                        download.accountId,
                        download.policyKey
                    )
                    vs.a_2.a.a("Telling SDK to delete video '${videoId}'")
                    catalog?.deleteVideo(videoId)
                    EventBus.getDefault().post(DownloadStatusEvent(6, download.contentId))
                }
            }
            // Rescheduling happens only when records were found; with none, the daily check is not
            // scheduled again from here.
            schedule()
        } else {
            vs.a_2.a.a("No records to check")
        }

        return Result.success(buildErrorData("Worker successfully works!"))
    }
}
