/*
 * Exposes static entry points that turn download actions into background work or into database
 * reads. Cancel, pause and resume each pass a worker class and the content id to
 * BaseWorker.enqueueDownload, while delete and request use their own worker's enqueue helper.
 * Reads start a new thread, query the SessionManager database for the current profile, and post
 * the result to the main looper through a ResultListener. The object itself keeps no state between
 * calls.
 */
package app.download

import android.os.Handler
import android.os.Looper
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.database.SessionManager
import com.brightcove.backer.bgs.offline.sdk.work_managers.BaseWorker
import com.brightcove.backer.bgs.offline.sdk.work_managers.CancelDownloadWorker
import com.brightcove.backer.bgs.offline.sdk.work_managers.DeleteDownloadWorker
import com.brightcove.backer.bgs.offline.sdk.work_managers.DownloadRequestWorker
import com.brightcove.backer.bgs.offline.sdk.work_managers.PauseDownloadWorker
import com.brightcove.backer.bgs.offline.sdk.work_managers.ResumeDownloadsWorker
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
object DownloadController {
    @JvmStatic
    fun cancelDownload(contentId: String) = BaseWorker.enqueueDownload(CancelDownloadWorker::class.java, contentId)

    @JvmStatic
    fun deleteDownload(contentId: String) = DeleteDownloadWorker.enqueueDeletion(contentId)

    /**
     * Null-able name and the defaulted flags are forwarded in order; a fixed false is passed
     * between cellularAllowed and downloadCaptions, so callers cannot set that argument.
     */
    @JvmStatic
    fun requestDownload(
        assetId: String, name: String?, videoCloudAccountId: String, videoCloudPolicyKey: String,
        maxBitrate: Int, hasLicense: Boolean = false,
        rentalDuration: Int = -1, playableDuration: Int = -1,
        cellularAllowed: Boolean, downloadCaptions: Boolean = false, extras: JSONObject? = null
    ) = DownloadRequestWorker.enqueueDownload(
        assetId, name, videoCloudAccountId, videoCloudPolicyKey, maxBitrate,
        hasLicense, rentalDuration, playableDuration, cellularAllowed, false, downloadCaptions, extras
    )

    @JvmStatic
    fun loadDownloads(listener: ResultListener<List<OfflineDownloadInfo>?>) {
        // Each call starts its own thread, so two overlapping calls may deliver their results in
        // either order.
        Thread { fetchAllDownloads(listener) }.start()
    }

    @JvmStatic
    private fun fetchAllDownloads(listener: ResultListener<List<OfflineDownloadInfo>?>) {
        val session = SessionManager.getProfile()
        // The list holds only downloads that match both the profileId and the accountId of the
        // current profile.
        val offlineDownloadInfos = SessionManager.getDatabase().offlineDownloadInfoDao().getDownloadsByAccount(session.profileId, session.accountId)
        // Results are delivered on the main thread
        Handler(Looper.getMainLooper()).post { listener.onResult(offlineDownloadInfos) }
    }

    @JvmStatic
    fun getDownload(contentId: String, listener: ResultListener<OfflineDownloadInfo?>) {
        Thread { fetchDownload(contentId, listener) }.start()
    }

    @JvmStatic
    private fun fetchDownload(contentId: String, listener: ResultListener<OfflineDownloadInfo?>) {
        // The lookup uses the content id and the profile's id field, not profileId.
        val offlineDownloadInfo = SessionManager.getDatabase().offlineDownloadInfoDao().findDownload(contentId, SessionManager.getProfile().id)
        // Posting to the main looper lets the listener touch the UI; the value may be null, as its
        // type allows.
        Handler(Looper.getMainLooper()).post { listener.onResult(offlineDownloadInfo) }
    }

    @JvmStatic
    fun pauseDownload(contentId: String) = BaseWorker.enqueueDownload(PauseDownloadWorker::class.java, contentId)

    @JvmStatic
    fun resumeDownload(contentId: String) = BaseWorker.enqueueDownload(ResumeDownloadsWorker::class.java, contentId)
}
