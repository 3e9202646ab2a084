/*
 * Prepares one offline video download as a WorkManager job: it saves a pending row, looks the
 * video up in the catalog and picks a DASH source. It then either requests a rental or purchase
 * license or starts the download directly, and finally enqueues DownloadWorker. enqueue packs the
 * request into Data, and onRunJob unpacks it into the worker's mutable fields, which later
 * asynchronous callbacks read on other threads. Control runs from onRunJob to findVideo, then
 * through catalog and license callbacks that move onto IO coroutines via launchInIO. It ends in
 * downloadVideo or failDownload, and both of them call releaseLatch.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers_kt

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import bus.EventDispatcher
import com.brightcove.backer.bgs.offline.sdk.database.DatabaseConfig
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.SourceCollection
import com.brightcove.player.model.Video
import com.brightcove.player.offline.MediaDownloadable
import constraints.DownloadConstraints
import events.DownloadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DownloadRequestWorker(
    context: Context,
    params: WorkerParameters
) : BaseWorkerKt(context, params) {

    /**
     * Each key here is written by enqueue and read back by onRunJob under the same name;
     * "contentItemId", "contentItemName" and the Video Cloud account and policy entries are
     * written as literal keys instead.
     */
    companion object {
        val overrideCellularKey = "override_cellular_pref"
        val maxBitrateKey = "extraMaxBitrate"
        val rentalDurationKey = "extraRentalDuration"
        val playableDurationKey = "extraPlayableDuration"
        val hasLicenseKey = "extraHasLicense"
        val isReferenceIdKey = "extraIsReferenceId"
        val offlineExtrasKey = "extraOfflineExtras"
        val downloadCaptionsKey = "extraDownloadCaptions"

        fun enqueue(
            assetId: String,
            contentItemName: String?,
            videoCloudAccountId: String,
            videoCloudPolicyKey: String,
            maxBitrate: Int,
            hasLicense: Boolean,
            rentalDuration: Int,
            playableDuration: Int,
            allowMobileDownloads: Boolean,
            isReferenceId: Boolean,
            downloadCaptions: Boolean,
            offlineExtras: JSONObject?
        ) {

            // A null offlineExtras is stored as an empty string, which fails JSON parsing in
            // onRunJob and leaves offlineExtras null there.
            val input: Data = Data.Builder()
                .putString("contentItemId", assetId)
                .putString("contentItemName", contentItemName)
                .putInt(maxBitrateKey, maxBitrate)
                .putInt(rentalDurationKey, rentalDuration)
                .putInt(playableDurationKey, playableDuration)
                .putBoolean(hasLicenseKey, hasLicense)
                .putBoolean(overrideCellularKey, allowMobileDownloads)
                .putBoolean(isReferenceIdKey, isReferenceId)
                .putString("extraVideoCloudAccountId", videoCloudAccountId)
                .putString("extraVideoCloudPolicyKey", videoCloudPolicyKey)
                .putBoolean(downloadCaptionsKey, downloadCaptions)
                .putString(offlineExtrasKey, offlineExtras?.toString() ?: "")
                .build()

            // The request runs once, only when DownloadConstraints.create() permits, and carries
            // the same tag that workerName returns.
            val request : WorkRequest =
                OneTimeWorkRequest.Builder(DownloadRequestWorker::class.java)
                    .setInputData(input)
                    .setConstraints(DownloadConstraints.create())
                    .addTag("download_request_job")
                    .build()

            WorkScheduler.enqueue(request)
        }

        /**
         * These helpers forward to the worker's private members, so code that holds only a worker
         * reference, such as the listeners and catalog callbacks below, can reach them.
         */
        fun startDownload(worker: DownloadRequestWorker, video: Video?) {
            worker.downloadVideo(video)
        }

        fun getCurrentThreadId(worker: DownloadRequestWorker): Long {
            return worker.currentThreadId()
        }

        fun launchCoroutine(worker: DownloadRequestWorker, runnable: suspend () -> Unit) {
            worker.launchInIO(runnable)
        }

        fun failWorker(worker: DownloadRequestWorker, error: String?) {
            worker.failDownload(error)
        }

        fun requestRental(worker: DownloadRequestWorker, video: Video?) {
            worker.requestRentalLicense(video)
        }

        fun requestPurchaseLicense(worker: DownloadRequestWorker, video: Video?) {
            worker.requestPurchaseLicense(video)
        }

        /**
         * Runs as the catalog's track callback. Setting tracksFetched before relaunching is what
         * stops downloadVideo from fetching tracks again, and the download restarts on IO instead
         * of the callback's thread.
         */
        fun onMediaTracksFetched(worker: DownloadRequestWorker, video: Video?, downloadable : MediaDownloadable, bundle: Bundle) {
            if (worker.downloadCaptions) {
                worker.selectAudioTracks(downloadable, bundle)
            }
            worker.tracksFetched = true
            worker.launchInIO {
                startDownload(worker, video)
            }
        }

        /**
         * Runs on a plain thread started by failDownload. The row is kept with status 5 only when
         * it exists and DatabaseConfig.keepFailedDownloads() holds; otherwise the lookup result is
         * passed to delete.
         */
        fun updateFailedInfo(worker: DownloadRequestWorker) {
            val info: OfflineDownloadInfo? = worker.database.downloadInfoDao().findByContentItemId(worker.contentItemId, worker.ownerId)
            if (info != null && DatabaseConfig.keepFailedDownloads()) {
                info.setStatus(5)
                worker.database.downloadInfoDao().save(info)
            } else {
                worker.database.downloadInfoDao().delete(info)
            }
        }

        fun onPurchaseLicenseEvent(worker: DownloadRequestWorker, event: Event) {
            val downloadable: Video? = event.properties["video"] as? Video

            when (event.type) {
                "odrmLicenseAcquired" -> {
                    Logger.debug("[" + worker.currentThreadId() + "]requestPurchaseLicense: have license")
                    val info: OfflineDownloadInfo? = worker.database.downloadInfoDao().findByContentItemId(worker.contentItemId, worker.ownerId)
                    // Without a row there is nothing to update, so the latch is released and no
                    // download starts.
                    if (info == null) {
                        worker.releaseLatch()
                        return
                    }

                    if (downloadable != null) {
                        info.setVideoId(downloadable.id)
                        // A purchase stores -1 for both values, where the rental handler stores
                        // the computed expiry and play window.
                        info.setExpirationTime(-1L)
                        info.setPlayDuration(-1L)
                        worker.database.downloadInfoDao().save(info)

                        worker.launchInIO {
                            startDownload(worker, downloadable)
                        }
                    }
                }
                "odrmLicenseNotAvailable",
                "odrmSourceNotFound",
                "odrmPlaybackNotAllowed",
                "odrmLicenseError" -> {
                    // All four license failure types end the job through failDownload; any other
                    // event type is only logged.
                    Logger.debug(worker.workerName,"[" + worker.currentThreadId() + "]requestPurchaseLicense: error getting license: " + event.type)
                    worker.failDownload("FAILED TO GET LICENSE")
                }
                else -> Logger.error(worker.workerName,"[" + worker.currentThreadId() + "]requestPurchaseLicense: Unable to handle event " + event.type)
            }
        }

        /**
         * Same flow as onPurchaseLicenseEvent, except that expirationDate and playDuration are the
         * exact values requestRentalLicense sent with the request, so the row records what was
         * asked for.
         */
        fun onRentalLicenseEvent(worker: DownloadRequestWorker, expirationDate: Calendar, playDuration: Long, event: Event ) {
            val downloadable: Video? = event.properties["video"] as? Video

            when (event.type) {
                "odrmLicenseAcquired" -> {
                    Logger.debug("[" + worker.currentThreadId() + "]requestRentalLicense: have license")
                    val info: OfflineDownloadInfo? = worker.database.downloadInfoDao().findByContentItemId(worker.contentItemId, worker.ownerId)
                    if (info == null) {
                        worker.releaseLatch()
                        return
                    }

                    if (downloadable != null) {
                        info.setVideoId(downloadable.id)
                        info.setExpirationTime(expirationDate.timeInMillis)
                        info.setPlayDuration(playDuration)
                        worker.database.downloadInfoDao().save(info)

                        worker.launchInIO {
                            startDownload(worker, downloadable)
                        }
                    }
                }
                "odrmLicenseNotAvailable",
                "odrmSourceNotFound",
                "odrmPlaybackNotAllowed",
                "odrmLicenseError" -> {
                    Logger.debug(worker.workerName,"[" + worker.currentThreadId() + "]requestRentalLicense: error getting license: " + event.type)
                    worker.failDownload("FAILED TO GET LICENSE")
                }
                else -> Logger.error(worker.workerName,"[" + worker.currentThreadId() + "]requestRentalLicense: Unable to handle event " + event.type)
            }
        }
    }

    /**
     * Property name that createEventEmitter looks for in "error" events.
     */
    private val errorCodeKey = "error_code"
    /**
     * Filled by onRunJob and read later from callbacks. The -1 defaults fail every "> 0" check, so
     * bitrate capping and rental timing are then skipped.
     */
    var ownerId : String? = null
    var maxBitrate : Int = -1
    var rentalDurationHours : Int = -1
    var playableDurationHours : Int = -1
    var hasLicense : Boolean = false
    var mobileDownloadAllowed : Boolean = true
    val oneDayMillis = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)
    var isReferenceId : Boolean = false
    var downloadCaptions : Boolean = false
    var offlineExtras : JSONObject? = null
    /**
     * Set by onMediaTracksFetched; together with downloadCaptions it decides whether downloadVideo
     * fetches tracks first or downloads.
     */
    var tracksFetched : Boolean = false
    override val workerName: String
        get() = "download_request_job"

    // Keeps only the "main" audio track, or the first one when no track has that role.
    private fun selectAudioTracks(downloadable : MediaDownloadable, bundle : Bundle) {
        // The bundle's audio list is replaced with at most one entry, or an empty list when none
        // was fetched. The caption list is left as fetched and only counted before the bundle goes
        // back to the downloadable.
        val audioLangs = bundle.getParcelableArrayList<Parcelable>("AUDIO_LANGUAGES")
        val selections = ArrayList<Parcelable>()
        if (audioLangs != null && audioLangs.isNotEmpty()) {
            Logger.debug("%d audio tracks are available to download", audioLangs.size)
            Logger.debug("Adding the \"main\" audio track.")
            val roles = bundle.getStringArrayList("AUDIO_LANGUAGE_ROLES")
            var mainIndex = -1
            if (roles != null) {
                for (i in roles.indices) {
                    if ("main".equals(roles[i], ignoreCase = true)) {
                        mainIndex = i
                        break
                    }
                }
            }
            // Example: roles ["commentary", "Main"] give mainIndex 1 because case is ignored; null
            // roles, or roles with no "main", fall back to index 0.
            val index = if (mainIndex == -1) 0 else mainIndex
            val track = audioLangs[index]
            selections.add(track)
        }
        bundle.putParcelableArrayList("AUDIO_LANGUAGES", selections)

        val captionsLangs = bundle.getParcelableArrayList<Parcelable>("CAPTIONS")
        Logger.debug("%d captions tracks will be downloaded", captionsLangs?.size ?: 0)
        downloadable.setConfigurationBundle(bundle)
        
    }

    /**
     * With downloadCaptions set, this runs twice: first to fetch tracks, then again from
     * onMediaTracksFetched once tracksFetched is true.
     */
    private fun downloadVideo(video: Video?) {
        if (downloadCaptions && !tracksFetched) {
            fetchMediaTracks(video)
            return
        }
        Logger.debug("[" + currentThreadId() + "]onDownloadVideo: Downloading..")

        // The catalog's bitrate cap is changed only for positive values; the -1 default leaves it
        // as is.
        if (maxBitrate > 0) {
            getCatalog()?.setVideoBitrate(maxBitrate)
            Logger.info("DownloadRequestJob set max bitrate to $maxBitrate")
        }
        if (video != null) {
            try {
                val status = getCatalog()?.downloadVideo(video)
                // A status code of 16 from downloadVideo leads to resumeVideoDownload for the same
                // video id.
                if (status?.code == 16) {
                    getCatalog()?.resumeVideoDownload(video.id)
                }
            } catch (e : Exception) {
                Logger.error("Exception attempting to download video: %s", e.localizedMessage)
                e.printStackTrace()
                failDownload(e.localizedMessage)
                return
            }
            // The lookup is by video id, which findVideo or a license handler stored on the row
            // before this call; the row is re-saved with status 3 and its details are posted.
            val info = database.downloadInfoDao().findByVideoId(video.id, ownerId)
            info?.let { i ->
                i.setStatus(3)
                database.downloadInfoDao().save(i)
                val event = DownloadEvent(3, contentItemId)
                event.setDetails(i.getDetails())
                EventDispatcher.getDefault().post(event)
            }
            // DownloadWorker is enqueued even when no row was found, and only afterwards is the
            // latch released.
            DownloadWorker.enqueue()
            releaseLatch()
        }
    }

    /**
     * A null video does nothing. The catalog passes the downloadable and its configuration bundle
     * to onMediaTracksFetched.
     */
    private fun fetchMediaTracks(video: Video?) {
        video?.let {
            getCatalog()?.getMediaFormatTracksAvailable(it) { d, b -> onMediaTracksFetched(this, video, d, b) }
        }
    }

    /**
     * Nothing is requested when contentItemId is null or getCatalog() returns null; otherwise
     * every outcome arrives through videoListener.
     */
    private fun findVideo() {
        val parms : HashMap<String, String> = HashMap()
        Logger.debug("[" + currentThreadId() + "]onDownloadFindVideoById: ref:" + contentItemId)
        val videoListener: VideoListener =
            object : VideoListener() {
                override fun onError(errors: List<CatalogError>) {
                    super.onError(errors)
                    // Example: errors with messages "A" and "B" produce "A | B", which becomes the
                    // failure text.
                    val builder = StringBuilder()
                    var len = errors.size
                    var i = 0
                    while (i < len) {
                        val error = errors[i]
                        builder.append(error.message)
                        if (i < errors.size - 1) {
                            builder.append(" | ")
                        }
                        Logger.debug("[" + getCurrentThreadId(this@DownloadRequestWorker) + "]onDownloadFindVideo: Error: " + error)
                        i++
                    }
                    failWorker(this@DownloadRequestWorker, builder.toString())
                }

                override fun onVideo(video: Video) {
                   // The listener's work moves to an IO coroutine, so the database access below
                   // runs off the listener's thread.
                   launchCoroutine(this@DownloadRequestWorker) {
                       if (!video.isOfflinePlaybackAllowed) {
                           failWorker(this@DownloadRequestWorker, "OFFLINE PLAYBACK IS NOT ALLOWED FOR VIDEO")
                           return@launchCoroutine
                       }

                       // Only DASH sources are considered; a video without them fails with "NO
                       // DASH SOURCES".
                       val dashSources = video.sourceCollections.get(DeliveryType.DASH)
                       if (null != dashSources) {
                           var dashVideo : Video? = null
                           var found = false
                           // The first source whose URL starts with "https" is wrapped into a
                           // one-source Video that keeps the original properties and cue points.
                           // found is reassigned on each pass, so after the loop it reflects the
                           // chosen source, or the last source checked when none matched.
                           for (source in dashSources.sources) {
                               found = source.hasKeySystem("com.widevine.alpha")
                               if (!TextUtils.isEmpty(source.url) && source.url.subSequence(
                                       0,
                                       5
                                   ).equals(
                                       "https"
                                   )
                               ) {
                                   val sources = HashSet<Source>(1)
                                   sources.add(source)
                                   val collection =
                                       SourceCollection(
                                           dashSources.properties,
                                           sources
                                       )
                                   val collections = HashSet<SourceCollection>(1)
                                   collections.add(collection)
                                   dashVideo = Video(video.properties, collections, video.cuePoints)
                                   found = source.hasKeySystem("com.widevine.alpha")
                                   break
                               }
                           }
                           // A license is requested only when hasLicense is set and the source has
                           // the Widevine key system. Example: hasLicense true with
                           // rentalDurationHours 48 takes the rental path, with -1 the purchase
                           // path; hasLicense false downloads directly.
                           if (hasLicense && found && rentalDurationHours > 0) {
                               Logger.debug("[" + getCurrentThreadId(this@DownloadRequestWorker) + "]Requesting rental license")
                               // When no https source was found, dashVideo is null and the
                               // original video with all its sources is used.
                               requestRental(this@DownloadRequestWorker, dashVideo ?: video)
                           } else if (hasLicense && found) {
                               Logger.debug("[" + getCurrentThreadId(this@DownloadRequestWorker) + "]Requesting purchase license")
                               requestPurchaseLicense(this@DownloadRequestWorker, dashVideo ?: video)
                           } else {
                               val info: OfflineDownloadInfo? = database.downloadInfoDao().findByContentItemId(contentItemId, ownerId)
                               if (info == null) {
                                   releaseLatch()
                                   return@launchCoroutine
                               }

                               info.setVideoId(video.id)
                               info.setPlayDuration(-1L)
                               // Example: rentalDurationHours 72 stores an expiry three days from
                               // now; zero or negative stores -1.
                               if (rentalDurationHours > 0) {
                                   val calendar: Calendar = Calendar.getInstance()
                                   calendar.add(Calendar.HOUR, rentalDurationHours)
                                   info.setExpirationTime(calendar.timeInMillis)
                               } else {
                                   info.setExpirationTime(-1L)
                               }
                               database.downloadInfoDao().save(info)

                               // This already runs on IO, so startDownload is called directly
                               // instead of through launchInIO.
                               startDownload(this@DownloadRequestWorker, (dashVideo ?: video))
                           }
                       } else {
                           failWorker(this@DownloadRequestWorker, "NO DASH SOURCES")
                       }
                   }
                }
            }

        // Copying to a local lets the null check cover the value passed to the catalog, since
        // contentItemId is a mutable property.
        val itemId = contentItemId
        if (itemId != null) {
            if (isReferenceId) {
                getCatalog()?.findVideoByReferenceID(itemId, videoListener)
            }
            else {
                getCatalog()?.findVideoByID(itemId, videoListener)
            }
        }
    }

    /**
     * Shared ending for catalog errors, license errors, emitter errors and download exceptions.
     * The row update runs on its own thread, so the status 5 event and the latch release can come
     * before the database reflects the failure.
     */
    private fun failDownload(error : String?) {
        Logger.error("[" + currentThreadId() + "]onDownloadFailed: Error " + error)
        Thread(Runnable { updateFailedInfo(this)}).start()
        EventDispatcher.getDefault().post(DownloadEvent(5, contentItemId))
        releaseLatch()
    }

    /**
     * The catalog's callback routes each license event to onPurchaseLicenseEvent; with no catalog
     * the method returns without further action.
     */
    private fun requestPurchaseLicense(video: Video?) {
        Logger.debug("[" + currentThreadId() + "]requestPurchaseLicense")
        val catalog = getCatalog() ?: return

        catalog.requestPurchaseLicense(video) { event -> onPurchaseLicenseEvent(this, event) }
    }

    /**
     * Both windows default to 24 hours when not positive. Example: rentalDurationHours 0 and
     * playableDurationHours 48 give an expiry 24 hours from now and a play duration of 172,800,000
     * ms.
     */
    private fun requestRentalLicense(video: Video?) {
        val expirationDate: Calendar = Calendar.getInstance()
        if (rentalDurationHours > 0) {
            expirationDate.add(Calendar.HOUR, rentalDurationHours)
        } else {
            expirationDate.add(Calendar.HOUR, 24 /* hours */)
        }

        val playDuration: Long
        if (playableDurationHours > 0) {
            playDuration = TimeUnit.HOURS.toMillis(playableDurationHours.toLong())
            Logger.info("Setting play duration of download to $playDuration")
        } else {
            playDuration = TimeUnit.HOURS.toMillis(24)
        }
        Logger.debug("[" + currentThreadId() + "]requestRentalLicense")
        val catalog = getCatalog() ?: return

        // The request takes expirationDate as a Date, while the same Calendar and playDuration are
        // passed to onRentalLicenseEvent to be stored on the row.
        catalog.requestRentalLicense(video, expirationDate.time, playDuration) { event -> onRentalLicenseEvent(this, expirationDate, playDuration, event) }
    }

    private fun currentThreadId(): Long {
        return Thread.currentThread().id
    }

    /**
     * Each call creates a new scope on Dispatchers.IO and returns at once; the launched job is
     * neither awaited nor cancelled here.
     */
    fun launchInIO(block : suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            block()
        }
    }

    /**
     * Reports a latch count of one; each ending path above calls releaseLatch once.
     */
    override fun getLatchCount(): Int {
        return 1
    }

    /**
     * Any "error" event that carries error_code triggers failDownload with that code, which is
     * null if the value is not a String. Every event, including these, still goes on to the
     * default emitter.
     */
    override fun createEventEmitter(): EventEmitter {
        val eventEmitter : EventEmitter = object : EventEmitterImpl() {
            override fun emit(eventType: String, properties: Map<String, Any?>?) {

                if ("error" == eventType &&
                    null != properties &&
                    properties.containsKey(errorCodeKey)) {
                    var code = properties[errorCodeKey] as? String
                    Logger.debug("[" + getCurrentThreadId(this@DownloadRequestWorker) + "]onError: " + code)
                    failWorker(this@DownloadRequestWorker, code)
                }
                super.emit(eventType, properties)
            }

        }

        return eventEmitter
    }

    override suspend fun onRunJob(params: Data?): ListenableWorker.Result {
        // Missing input data fails the job before any row or event is written.
        params ?: return ListenableWorker.Result.failure()

        contentItemId = params.getString("contentItemId")
        maxBitrate = params.getInt(maxBitrateKey, -1)
        rentalDurationHours = params.getInt(rentalDurationKey, -1)
        playableDurationHours = params.getInt(playableDurationKey, -1)
        hasLicense = params.getBoolean(hasLicenseKey, false)
        // The fallback is the field's own initial value, true.
        mobileDownloadAllowed = params.getBoolean(overrideCellularKey, mobileDownloadAllowed)
        isReferenceId = params.getBoolean(isReferenceIdKey, false)
        downloadCaptions = params.getBoolean(downloadCaptionsKey, false)
        // The empty string stored for absent extras, or "null" from a missing entry, throws
        // JSONException; it is ignored and offlineExtras stays null.
        try {
            offlineExtras = JSONObject("${params.getString(offlineExtrasKey)}")
        }
        catch (ignore : JSONException) {
        }
        getCatalog()?.setMobileDownloadAllowed(mobileDownloadAllowed)
        // ownerId must be set before any lookup, since every DAO query in the callbacks filters by
        // it.
        ownerId = DatabaseConfig.getInstance().getOwnerId()
        // The row is saved active with status 3 before the catalog lookup, so the callbacks can
        // find it by contentItemId and ownerId.
        var info = OfflineDownloadInfo.create(contentItemId, contentItemName, cloudAccountId, policyKey)
        info.setStatus(3)
        info.setActive(true)
        offlineExtras?.let {
            info.setOfflineExtras(offlineExtras as JSONObject)
        }

        // Replace missing values with empty defaults before saving
        if (null == info.getVideoId()) info.setVideoId("")
        if (null == info.getContentItemName()) info.setContentItemName("")
        if (null == info.getDownloadPath()) info.setDownloadPath("")
        if (null == info.getAccountId()) info.setAccountId("")
        if (null == info.getPolicyKey()) info.setPolicyKey("")
        if (null == info.getMetadata()) info.setMetadata(HashMap())

        database.downloadInfoDao().save(info)
        EventDispatcher.getDefault().post(DownloadEvent(3, contentItemId))
        Logger.debug("[" + currentThreadId() + "]onDownloadAuth: finding video")
        findVideo()

        // Returns success as soon as findVideo has issued the catalog request. The outcome of the
        // lookup, license and download is reported later through DownloadEvent posts and
        // releaseLatch.
        return ListenableWorker.Result.success(buildErrorData("Worker successfully works!"))
    }
}
