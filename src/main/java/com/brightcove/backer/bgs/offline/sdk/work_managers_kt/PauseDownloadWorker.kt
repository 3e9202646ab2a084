/*
 * Pauses the SDK download of one content item and waits until the catalog confirms it. onRunJob
 * asks the catalog to pause and then suspends on the latch on the IO dispatcher. The wait ends
 * when onDownloadPaused sees the matching video, saves status 2, posts it and releases the latch.
 * With no download info or no video id nothing is paused and the latch is released at once, so the
 * await returns immediately.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers_kt

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadStatus
import events.DownloadStatusEvent
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import work.WorkRequestUtils

class PauseDownloadWorker(context: Context, params: WorkerParameters) :
    BaseWorkerKt(context, params) {
    companion object {
        fun enqueue(contentId: String) {
            WorkRequestUtils.enqueueWork(PauseDownloadWorker::class.java, "pause_download_job", contentId)
        }
    }

    override val workerName: String
        get() = "pause_download_job"

    override val latchCount: Int
        get() = 1

    override fun onDownloadPaused(video: Video, downloadStatus: DownloadStatus) {
        vs.a_2.a.e("Paused download of '${video.name}'")
        downloadInfo?.let {
            // Only the callback for this worker's video counts; pauses of other videos leave the
            // latch held.
            if (video.id == it.sdkVideoId) {
                // 2: paused
                it.downloadStatus = 2
                // The update runs on its own unjoined thread, so the event and latch release don't
                // wait for it and the job can finish before the record is written.
                Thread { database.createEventEmitter().update(it) }.start()
                EventBus.getDefault().post(DownloadStatusEvent(2, contentItemId))
                releaseLatch()
            }
        }
    }

    override suspend fun onRunJob(data: Data): Result {
        if (downloadInfo != null) {
            if (downloadInfo!!.videoId != null) {
                // We're listening for the pause to happen
                catalog!!.pauseVideoDownload(downloadInfo!!.videoId)
            } else {
                // No video ID, nothing to pause
                releaseLatch()
            }
        } else {
            // No object found, nothing to pause
            releaseLatch()
        }

        try {
            withContext(Dispatchers.IO) {
                countDownLatch.await()
            }
        } catch (e: InterruptedException) {
            vs.a_2.a.b("${e.toString()}")
        }
        // Success is returned even when the wait was interrupted.
        return Result.success(buildErrorData("Worker successfully works!"))
    }
}
