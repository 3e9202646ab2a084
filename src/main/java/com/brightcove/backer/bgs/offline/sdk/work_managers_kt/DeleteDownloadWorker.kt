/*
 * Deletes one content item's offline download. It asks the catalog to delete the SDK video,
 * removes the recorded local files and the database record, then waits for the deletion callback.
 * The worker inherits downloadInfo, catalog, database and countDownLatch from BaseWorkerKt.
 * latchCount is 1, matching the single releaseLatch call made in onDownloadDeleted. The latch is
 * awaited only when the SDK accepted the delete.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers_kt

import android.content.Context
import android.os.Looper
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.player.model.Video
import events.DownloadStatusEvent
import java.io.File
import org.greenrobot.eventbus.EventBus
import work.WorkRequestUtils

class DeleteDownloadWorker(context: Context, params: WorkerParameters) :
    BaseWorkerKt(context, params) {
    companion object {
        fun enqueue(contentId: String) {
            val deleteDownloadRequest = OneTimeWorkRequest.Builder(DeleteDownloadWorker::class.java)
                .setInputData(WorkRequestUtils.buildInputData(contentId))
                .addTag("delete_download_job")
                .build()

            WorkScheduler.enqueue(deleteDownloadRequest)
        }
    }

    override val workerName: String
        get() = "delete_download_job"

    override val latchCount: Int
        get() = 1

    /**
     * This has no video id check, so any delete the catalog reports posts status 0 for this
     * worker's content id and ends the wait. It then stops listening, so later deletes don't reach
     * this worker.
     */
    override fun onDownloadDeleted(video: Video) {
        // 0: no download
        EventBus.getDefault().post(DownloadStatusEvent(0, contentItemId))
        releaseLatch()
        catalog?.removeDownloadEventListener(this)
    }

    override suspend fun onRunJob(data: Data): Result {
        val cachedDownloadInfo: OfflineDownloadInfo? = downloadInfo

        cachedDownloadInfo?.let { info ->
            var deleteStarted = false
            if (info.videoId != null) {
                // Nothing was deleted by the SDK; only an expired entry is cleared anyway
                deleteStarted = catalog!!.deleteVideo(info.videoId)
                // A refused delete ends the job with nothing removed unless the status is 6.
                // DownloadExpiredWorker writes 6 for entries past their expiry, so those files and
                // records are still cleared.
                if (!deleteStarted && info.downloadStatus != 6) {
                    return@let
                }
            }

            try {
                val files = info.localFiles
                if (files?.isNotEmpty() == true) {
                    for (localFilePath in files.values) {
                        // Delete the local files
                        File(localFilePath).delete()
                    }
                }
                // The record is removed before the wait, so it is gone even if the await is
                // interrupted. Without a started SDK delete no status event is posted, because
                // only onDownloadDeleted posts one.
                this.database.createEventEmitter().delete(info)

                // Wait for the listener to release the latch when the SDK delete was started
                if (deleteStarted) this.countDownLatch.await()
            } catch (e: InterruptedException) {
                vs.a_2.a.b(e.toString())
            }
        }
        // This stops the current thread's looper if it has one and does nothing otherwise.
        Looper.myLooper()?.quitSafely()
        return Result.success(buildErrorData("Worker successfully works!"))
    }

}
