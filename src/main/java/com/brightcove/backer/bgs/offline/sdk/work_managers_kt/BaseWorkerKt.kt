/*
 * Base class for coroutine WorkManager workers that drive offline video downloads. Its doWork
 * calls initByInputData and then the subclass's onRunJob. initByInputData prepares a Looper if the
 * thread lacks one and reads contentItemId and contentItemName from the input. It then builds a
 * latch sized by getLatchCount and loads the current user's stored download for that item. When
 * both an account id and a policy key are known, it creates a catalog on the main thread and
 * registers the worker as its download listener. Subclasses share the lazy database, the catalog
 * and these identifiers, and can count the latch down through releaseLatch. Any exception goes
 * through handleFailure and ends as a failure result carrying buildErrorData's message.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers_kt

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDatabase
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.database.OfflineSdk
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadStatus
import com.brightcove.player.offline.MediaDownloadable
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

abstract class BaseWorkerKt(context: Context, params: WorkerParameters) : CoroutineWorker(context, params),
    MediaDownloadable.DownloadEventListener {

    /**
     * Set anew by initByInputData on each run. Calling releaseLatch before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countDownLatch: CountDownLatch
    /**
     * Fetched from OfflineSdk only on first access.
     */
    val database: OfflineDatabase by lazy { OfflineSdk.getDatabase() }
    /**
     * Null until initByInputData builds a catalog. It stays null when the account id or policy key
     * is empty, and subclasses may replace it.
     */
    var catalog: OfflineCatalog? = null
    var downloadInfo: OfflineDownloadInfo? = null
        private set
    var cloudAccountId: String? = null
        private set
    var policyKey: String? = null
        private set
    /**
     * Null when the input has no "contentItemId" key, and in that case the null value is passed as
     * is to the download lookup.
     */
    var contentItemId: String? = null
    var contentItemName: String? = null
        private set

    companion object

    abstract suspend fun onRunJob(data: Data): Result

    abstract fun getLatchCount() : Int

    abstract fun getWorkerName() : String

    /**
     * Counts down the latch for this run. Once the count reaches zero, further calls leave it at
     * zero.
     */
    fun releaseLatch() {
        countDownLatch.countDown()
        Logger.info("CountDownLatch.countdown() called for ${getWorkerName()}, countdown is now at ${countDownLatch.count}")
    }

    /**
     * Example: for the worker name "w", a null message gives "Unknown error is occurred for w" and
     * "boom" gives "w : boom", stored under "message".
     */
    fun buildErrorData(message: String?): Data {
        var completeMessage: String = getWorkerName()
        if (message == null) {
            completeMessage = "Unknown error is occurred for $completeMessage"
        } else {
            completeMessage = "$completeMessage : $message"
        }

        return Data.Builder().putString("message", completeMessage).build()
    }

    /**
     * Open so that subclasses can supply their own emitter, which is passed to the catalog created
     * in initByInputData.
     */
    open fun createEventEmitter(): EventEmitter {
        return EventEmitterImpl()
    }

    override suspend fun doWork(): Result {
        try {
            // Must run before onRunJob, because the latch, identifiers and catalog that the job
            // uses are set here.
            initByInputData(inputData)
            val result = onRunJob(inputData)
            // Stops the looper for this thread after the job returns. The exception path does not
            // reach this line.
            Looper.myLooper()?.quitSafely()
            return result
        } catch (exception: Exception) {
            Logger.error("${getWorkerName()} : failure : $exception")
            handleFailure(exception)
            return Result.failure(buildErrorData(exception.message))
        }
    }

    /**
     * These listener callbacks only log. Subclasses can override the ones they act on, since
     * override members stay open.
     */
    override fun onDownloadCanceled(video: Video) {
        Logger.debug("Download Job: ${getWorkerName()} onDownloadCanceled")
    }

    override fun onDownloadCompleted(video: Video, downloadStatus: DownloadStatus) {
        Logger.debug("Download Job: ${getWorkerName()} onDownloadCompleted")
    }

    override fun onDownloadDeleted(video: Video) {
        Logger.debug("Download Job: ${getWorkerName()} onDownloadDeleted")
    }

    override fun onDownloadFailed(video: Video, downloadStatus: DownloadStatus) {
        Logger.debug("Download Job: ${getWorkerName()} onDownloadFailed")
    }

    override fun onDownloadPaused(video: Video, downloadStatus: DownloadStatus) {
        Logger.debug("Download Job: ${getWorkerName()} onDownloadPaused")
    }

    override fun onDownloadProgress(video: Video, downloadStatus: DownloadStatus) {
        Logger.debug("Download Job: ${getWorkerName()} onDownloadProgress")
    }

    override fun onDownloadRequested(video: Video) {
        Logger.debug("Download Job: ${getWorkerName()} onDownloadRequested")
    }

    override fun onDownloadStarted(video: Video, estimatedSize: Long, map: Map<String, Serializable>) {
        Logger.debug("Download Job: ${getWorkerName()} onDownloadStarted")
    }

    suspend fun initByInputData(inputData: Data) {
        // prepare a looper for this thread if it has none yet
        if(Looper.myLooper() == null) {
            // Looper.prepare throws if the thread already has a looper, which the null check
            // prevents.
            Looper.prepare()
        }
        contentItemId = inputData.getString("contentItemId")
        contentItemName = inputData.getString("contentItemName")
        // Rebuilt on every run with the subclass's count, so countdowns from an earlier run do not
        // carry over.
        this.countDownLatch = CountDownLatch(getLatchCount())
        Logger.info("New countDownLatch created for ${getWorkerName()} with initial count of ${countDownLatch.count}")
        // Looks up the stored row by content item id for the current user. If there is no row,
        // downloadInfo stays null and the input keys below supply the credentials.
        downloadInfo = database
            .offlineDownloadInfoDao()
            .getDownloadByContentItemId(
                contentItemId,
                OfflineSdk.getSession().getUserId()
            )

        // take the account id and policy key from the stored downloadInfo if it exists, otherwise use the inputData as backup
        if(downloadInfo != null) {
            cloudAccountId = downloadInfo!!.accountId
            policyKey = downloadInfo!!.policyKey
        } else {
            cloudAccountId = inputData.getString("extraVideoCloudAccountId")
            policyKey = inputData.getString("extraVideoCloudPolicyKey")
        }

        // Both values must be non-empty. Otherwise catalog keeps its earlier value, which is null
        // on a fresh worker, and no listener is registered.
        if(!TextUtils.isEmpty(cloudAccountId) && !TextUtils.isEmpty(policyKey)) {
            withContext(Dispatchers.Main) {
                catalog = OfflineSdk.createCatalogWithEmitter(applicationContext, cloudAccountId, policyKey, createEventEmitter())
                // Registering this worker routes the catalog's download events to the callbacks
                // above.
                catalog?.addDownloadEventListener(this@BaseWorkerKt)
            }
        }
    }

    // Called after a failed run; does nothing unless overridden
    open suspend fun handleFailure(error: Exception) {
    }
}
