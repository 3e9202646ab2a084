/*
 * Polls the download catalog for every stored download record of the current catalog that has a
 * local status of 1 to 4, writes each status change back to the database and posts a
 * DownloadStatusEvent on the main thread. onRunJob calls download, which loads the records into
 * the shared downloads list, passes them to checkStatus, and repeats while any record is still at
 * local status 1 or 3. checkStatus picks a handle* helper for each catalog status code, and each
 * helper sets the record's local status and progress, updates the record and posts the event. If
 * the job fails with a CancellationException, handleFailure uses the records from the last pass to
 * enqueue a PauseDownloadWorker for each one.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers_kt

import android.content.Context
import android.text.TextUtils
import androidx.work.Data
import androidx.work.WorkerParameters
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadDao
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.database.OfflineSdkManager
import com.brightcove.player.network.DownloadStatus
import core.DownloadStatusEvent
import core.NotificationIdProvider
import java.lang.reflect.Modifier
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import utils.FormatUtils
import workers.WorkManagerHelper

/**
 * Tracks the status of all queued up video downloads.
 */
class DownloadWorker(
    context: Context,
    params: WorkerParameters
) : BaseWorkerKt(context, params) {

    companion object {
        const val SDK_PACKAGE = "com.brightcove.backer.bgs.offline.sdk"
        const val NOTIFICATION_ID = 1000001
        const val CHANNEL_NAME = "Download Service"

        /**
         * Starts the worker under the same name that getWorkerName returns.
         */
        fun schedule() {
            WorkManagerHelper.startWorker(DownloadWorker::class.java, "download_worker")
        }

    }

    /** Lazily resolved notification id */
    private val notificationIdLazy by lazy { resolveNotificationId() }

    /** Resolves notification id from the provider */
    private fun resolveNotificationId(): Int {
        return NotificationIdProvider.getNotificationId()
    }


    /**
     * The catalog's DAO is fetched from OfflineSdkManager, and this runs only once, through
     * databaseLazy.
     */
    private fun createDatabase() = OfflineSdkManager.getDatabase().offlineDownloadDao()

    /**
     * Delegates to databaseLazy, so the DAO is created on first use; in practice that is inside
     * download on the IO dispatcher.
     */
    private val database2: OfflineDownloadDao
        get() = databaseLazy

    /** Lazy initialization of the database */
    private val databaseLazy: OfflineDownloadDao by lazy {
        createDatabase()
    }

    /** List of all records for downloads being tracked */
    private val downloads = ArrayList<OfflineDownloadInfo>()

    /**
     * Reports a retry limit of zero to BaseWorkerKt.
     */
    override fun getMaxRetries(): Int {
        return 0
    }

    override fun getWorkerName(): String {
        return "download_worker"
    }


    /**
     * Fetches download status info for each video in the queue of downloads.
     */
    private suspend fun checkStatus(downloads: List<OfflineDownloadInfo>) {

        // Each record's catalogName is compared with this value, and when they differ a catalog
        // for that record's name and account is created and set on the main thread before its
        // status is queried.
        var catalogName: String? = "first"
        for (info in downloads) {

            // Null records and records with an empty videoId are skipped, because the status
            // lookup is keyed by videoId.
            if (info == null || TextUtils.isEmpty(info.videoId)) {
                continue
            }
            if (catalogName != info.catalogName) {
                withContext(Dispatchers.Main) {
                    setCatalog(OfflineSdkManager.createCatalog(
                        applicationContext, info.catalogName, info.accountId))
                }
            }
            vs.a_2.a.a("Getting status of download for " + "video ${info.videoId}: ${info.title}")
            // If no catalog is set or the lookup returns null, the record is skipped for this
            // pass.
            val status = catalog?.getVideoDownloadStatus(info.videoId) ?: continue
            // Branches that change state are guarded by the record's current local status, so a
            // repeated catalog status writes nothing. For example, code 1 on a record already at
            // local status 3 does nothing.
            when (val code = status.code) {
                4 -> {
                    vs.a_2.a.a( "Download status is STATUS_RETRY")
                }
                -2 -> {
                    vs.a_2.a.a( "Download status is STATUS_CANCELLING")
                }
                -3 -> {
                    vs.a_2.a.a( "Download status is STATUS_DELETING")
                }
                -1 -> {
                    vs.a_2.a.a( "Download status is STATUS_QUEUEING")
                }
                1 -> {
                    vs.a_2.a.a( "Download status is STATUS_PENDING")
                    if (3 != info.status) {
                        handlePending(info, status)
                    }
                }
                // There is no guard here, so every pass rewrites progress and posts an event while
                // the download runs.
                2 -> {
                    vs.a_2.a.a("Download status is STATUS_DOWNLOADING")
                    /* Update downloaded size and progress */
                    handleInProgress(info, status)
                }
                -4 -> {
                    vs.a_2.a.a("Download status is STATUS_PAUSED")
                    // Pauses map to local status 2, which download does not count as active.
                    if (2 != info.status) {
                        handlePaused(info, status)
                    }
                }
                // Completes map to local status 4, which also ends polling for that record.
                8 -> {
                    vs.a_2.a.a("Download status is STATUS_COMPLETE")
                    if (4 != info.status) {
                        handleCompleted(info)
                    }
                }
                // The failure event is posted on every pass that sees this code. Local status 5 is
                // not among the statuses download loads, so a kept failed record is not polled
                // again.
                16 -> {
                    vs.a_2.a.a("Download status is STATUS_FAILED")
                    postEvent(DownloadStatusEvent(
                        5, info.contentId))
                    /* Keep the failed record if configured, otherwise remove it */
                    if (OfflineSdkManager.isKeepFailedDownloads() &&
                        5 != info.status
                    ) {
                        info.status = 5
                        database2.update(info)
                    } else {
                        database2.delete(info)
                    }
                }
                else -> {
                    // Unlisted codes are only logged, named by a reflective lookup of the
                    // constants in DownloadStatus.
                    if (code != null) {
                        vs.a_2.a.a(
                            "checkStatus: Status code is "
                                    + findConstantName(DownloadStatus::class.java, code) + "($code)"
                        )
                    }
                }
            }
        }   /* end for each download */
    }

    /**
     * Checks whether the downloads are finished or there are more downloads in queue,
     * and checks again while any are still in progress or queued.
     */
    private suspend fun download() {

        withContext(Dispatchers.IO) {

            // Spaces each polling pass about two seconds apart, including the first one.
            delay(2000)
            val catalogName = OfflineSdkManager.getCurrentCatalog().getName()
            // Loads local statuses 1 to 4 only, so failed records kept at 5 are left out.
            val types = intArrayOf(1, 2, 3, 4)
            val queue = database2.getDownloadsByStatus(types, catalogName)
            // Refilling the shared list keeps it matching the latest pass, which is what
            // handleFailure walks on cancellation.
            downloads.clear()
            downloads.addAll(queue!!)
            if (downloads.isEmpty()) {
                return@withContext
            }
            checkStatus(downloads)
            // checkStatus has already updated these same objects, so the filter sees fresh local
            // statuses. Polling continues while any record is at 1, or otherwise at 3. A pass that
            // leaves only records at 2 or 4 ends the job.
            val inProgress = filterByStatus(downloads, 1)
            if (inProgress.isNotEmpty()) {
                vs.a_2.a.a("There are ${inProgress.size} records in progress, will continue")
                // Each further pass is a nested call, so the call depth grows by one per pass
                // until no active records remain.
                download()
            } else {
                val  queued = filterByStatus(downloads, 3)
                if (queued.isNotEmpty()) {
                    vs.a_2.a.a("There are ${queued.size} records queued up, will continue")
                    download()
                } else {
                    vs.a_2.a.a("Stopping service")
                }
            }
        }
    }

    /** Filter download list items by the status. */
    private fun filterByStatus(downloads: List<OfflineDownloadInfo>, status: Int):
            List<OfflineDownloadInfo>
    {
        val list = ArrayList<OfflineDownloadInfo>()
        for (offline in downloads) {
            if (offline != null && status == offline.status) {
                list.add(offline)
            }
        }
        return list
    }

    /** Finds constants within a class by integer value */
    private fun findConstantName(c: Class<*>, i: Int): String? {
        // Class.fields returns only public fields, including inherited ones. The first static int
        // field whose value equals i gives its name. No match returns null, which the caller
        // prints as "null(code)". An IllegalAccessException also returns null and stops the scan.
        val fields = c.fields
        val fieldCount = fields.size
        if (0 < fieldCount) {
            for (field in fields) {
                if (field.type == Int::class.javaPrimitiveType &&
                    Modifier.isStatic(field.modifiers)
                ) {
                    try {
                        if (field.getInt(null) == i) {
                            return field.name
                        }
                    } catch (ignored: IllegalAccessException) {
                        return null
                    }
                }
            }
        }
        return null
    }

    /** Handles successful completion of downloading a video
     * @param offlineVideo A video which was downloaded.
     */
    private suspend fun handleCompleted(offlineVideo: OfflineDownloadInfo) {
        vs.a_2.a.e("Download complete for video ${offlineVideo.videoId}: ${offlineVideo.title}")
        val contentId = offlineVideo.contentId
        // The record is marked with local status 4, its offline content id is set from contentId,
        // and its progress is forced to 100 before it is saved.
        offlineVideo.status = 4
        offlineVideo.setOfflineContentId(contentId)
        offlineVideo.setProgress(100.0)
        database2.update(offlineVideo)
        postEvent(DownloadStatusEvent(
            4, contentId))
        /* Schedule worker to check for expired downloads */
        DownloadExpiredWorker.schedule()
    }

    /**
     * Handles download of a video in progress
     * @param offlineVideo Video being downloaded
     * @param status Current status of download (DownloadStatus.STATUS_DOWNLOADING).
     */
    private suspend fun handleInProgress(offlineVideo: OfflineDownloadInfo, status: DownloadStatus) {
        vs.a_2.a.a(
            "Fetched ${FormatUtils.formatPercent(
                status.bytesDownloaded)} out of ${FormatUtils.formatPercent(
                status.maxSize)}. Progress: ${status.progress}"
        )
        // Local status 1 is what download treats as in progress, so setting it keeps the polling
        // loop alive.
        offlineVideo.status = 1
        offlineVideo.setProgress(status.progress)
        offlineVideo.setMaxSize(status.maxSize)
        database2.update(offlineVideo)
        val event = DownloadStatusEvent(1, offlineVideo.contentId)
        // The event carries both progress and maxSize, which the paused and pending events do not.
        event.setProgress(status.progress)
        event.setMaxSize(status.maxSize)
        postEvent(event)
    }

    /**
     * Updates info for a paused video
     * @param offlineVideo Video info to be updated
     * @param status Video status (DownloadStatus.STATUS_PAUSED)
     */
    private suspend fun handlePaused(offlineVideo: OfflineDownloadInfo, status: DownloadStatus) {
        // Only progress is stored; maxSize keeps its last value.
        offlineVideo.status = 2
        offlineVideo.setProgress(status.progress)
        database2.update(offlineVideo)
        val event = DownloadStatusEvent(2, offlineVideo.contentId)
        event.setProgress(status.progress)
        postEvent(event)
    }

    /**
     * Updates info for a pending video
     * @param offlineVideo Video info to be updated
     * @param status Video status (DownloadStatus.STATUS_PENDING)
     */
    private suspend fun handlePending(offlineVideo: OfflineDownloadInfo, status: DownloadStatus) {
        // Local status 3 counts as queued in download, so the record keeps being polled.
        offlineVideo.status = 3
        offlineVideo.setProgress(status.progress)
        database2.update(offlineVideo)
        val event = DownloadStatusEvent(3, offlineVideo.contentId)
        event.setProgress(status.progress)
        postEvent(event)
    }

    /**
     * Sends an event to notify the UI
     * @param event An event or a notification object
     */
    private suspend fun postEvent(event: Any) {
        // Posting from the main dispatcher means EventBus subscribers using the default posting
        // thread mode run on the main thread.
        withContext(Dispatchers.Main) {
            org.greenrobot.eventbus.EventBus.getDefault().post(event)
        }
    }

    /**
     * The input data is not read. The job runs every polling pass to the end and then reports
     * success with the data that buildErrorData builds.
     */
    override suspend fun onRunJob(data: Data): Result {

        download()
        return Result.success(
            buildErrorData("Worker successfully works!")
        )
    }

    override suspend fun handleFailure(exception: Exception) {
        super.handleFailure(exception)
        // Coroutine cancellation exceptions on the JVM are subclasses of this type, so a cancelled
        // job takes this branch after the base handling.
        if (exception is CancellationException) {
            for (info in downloads) {
                if (info != null) {
                    val contentId = info.contentId
                    // Pauses are enqueued by contentId for each non-null record from the last
                    // pass, whatever its local status.
                    PauseDownloadWorker.enqueue(contentId)
                }
            }
        }
    }

}
