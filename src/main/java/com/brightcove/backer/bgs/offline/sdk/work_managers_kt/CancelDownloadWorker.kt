package com.brightcove.backer.bgs.offline.sdk.work_managers_kt

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.brightcove.player.model.Video
import events.DownloadStatusEvent
import java.io.File
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import work.WorkRequestUtils

/**
 * Cancels one item's download, then waits until the cancel callback for that video arrives before
 * the worker finishes.
 */
class CancelDownloadWorker (context: Context, params: WorkerParameters) :
    BaseWorkerKt(context, params) {
    companion object {
        fun enqueue(contentId: String) {
            WorkRequestUtils.enqueueWork(CancelDownloadWorker::class.java, "cancel_download_job", contentId)
        }
    }

    override val workerName: String
        get() = "cancel_download_job"

    /**
     * A single release ends the wait: either the callback below or a path in onRunJob that finds
     * nothing to cancel.
     */
    override val latchCount: Int
        get() = 1

    override fun onDownloadCanceled(video: Video) {
        // The download progress listener has done its work
        vs.a_2.a.e("Cancelled download of '${video.name}', video removed")
        // Callbacks for other videos are ignored, so the latch stays held until this item's own
        // video is reported.
        if (downloadInfo?.sdkVideoId == video.id) {
            val localDownloadInfo = downloadInfo

            localDownloadInfo?.let {
                val files = it.localFiles
                if (files?.isNotEmpty() == true) {
                    for (localFilePath in files.values) {
                        // Delete the local files
                        File(localFilePath).delete()
                    }
                }
                // The record delete runs on its own thread, so the latch release below does not
                // wait for it.
                Thread { database.createEventEmitter().delete(it) }.start()
            }
            // 0: no download
            EventBus.getDefault().post(DownloadStatusEvent(0, contentItemId))
            releaseLatch()
        }
    }

    override suspend fun onRunJob(data: Data): Result {
        downloadInfo?.let { nonNullDownloadInfo ->
            // The video id is only used while the current download info still has one
            nonNullDownloadInfo.videoId?.takeIf { downloadInfo?.videoId != null }?.let { videoId ->
                //We're listening for the download to be canceled properly in onDownloadCanceled.
                val cancelled = catalog?.cancelVideoDownload(videoId)
                // A null result means there was no catalog, and false means no active download; in
                // either case no callback will come and the wait is ended here.
                if (cancelled != true) {
                    releaseLatch()
                }
            } ?: run {
                releaseLatch()
            }
        } ?: run {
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
