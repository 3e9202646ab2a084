package app.download

import android.os.Handler
import android.os.Looper
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.database.a_2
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
    /**
     * Cancel, pause and resume share one call and differ only in the worker class.
     */
    @JvmStatic
    fun cancelDownload(contentId: String) = BaseWorker.k(CancelDownloadWorker::class.java, contentId)

    @JvmStatic
    fun deleteDownload(contentId: String) = DeleteDownloadWorker.l(contentId)

    /**
     * rentalDuration and playableDuration default to -1; the tenth argument is always passed as
     * false.
     */
    @JvmStatic
    fun requestDownload(
        assetId: String, name: String?, videoCloudAccountId: String, videoCloudPolicyKey: String,
        maxBitrate: Int, hasLicense: Boolean = false,
        rentalDuration: Int = -1, playableDuration: Int = -1,
        cellularAllowed: Boolean, downloadCaptions: Boolean = false, extras: JSONObject? = null
    ) = DownloadRequestWorker.F(
        assetId, name, videoCloudAccountId, videoCloudPolicyKey, maxBitrate,
        hasLicense, rentalDuration, playableDuration, cellularAllowed, false, downloadCaptions, extras
    )

    @JvmStatic
    fun loadDownloads(listener: ResultListener<List<OfflineDownloadInfo>?>) {
        // Each call starts its own thread, so the caller returns at once; the listener is later
        // invoked on the main thread.
        Thread { fetchAllDownloads(listener) }.start()
    }

    @JvmStatic
    private fun fetchAllDownloads(listener: ResultListener<List<OfflineDownloadInfo>?>) {
        val session = a_2.h()
        // Both values come from the single session object read above, not from two separate reads.
        val offlineDownloadInfos = a_2.d().r().g(session.b(), session.a())
        // Results are delivered on the main thread
        Handler(Looper.getMainLooper()).post { listener.onResult(offlineDownloadInfos) }
    }

    @JvmStatic
    fun getDownload(contentId: String, listener: ResultListener<OfflineDownloadInfo?>) {
        Thread { fetchDownload(contentId, listener) }.start()
    }

    @JvmStatic
    private fun fetchDownload(contentId: String, listener: ResultListener<OfflineDownloadInfo?>) {
        val offlineDownloadInfo = a_2.d().r().e(contentId, a_2.h().a())
        // The listener always runs on the main thread and may receive null.
        Handler(Looper.getMainLooper()).post { listener.onResult(offlineDownloadInfo) }
    }

    @JvmStatic
    fun pauseDownload(contentId: String) = BaseWorker.k(PauseDownloadWorker::class.java, contentId)

    @JvmStatic
    fun resumeDownload(contentId: String) = BaseWorker.k(ResumeDownloadsWorker::class.java, contentId)
}
