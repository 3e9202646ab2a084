/*
 * Drives one download item row. It loads the stored download record for videoId and maps the
 * numeric downloadState to an icon, a colour filter, status text and a progress bar. Taps become
 * pause, resume, start or open actions through DownloadController. A start runs a chain: network
 * check, a size estimate from an offline catalog when no size is cached, a free-space comparison,
 * then either a direct start on Wi-Fi or a cellular confirmation dialog. State changes arrive as
 * DownloadEvent posts on the default EventBus, which the view joins in loadDownloadInfo and leaves
 * on detach. While the state is 1, a main-thread timer re-checks free space every three seconds
 * and pauses the download when the remaining part no longer fits.
 */
package com.valnedor.offline_sdk.ui.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video

import com.valnedor.offline_sdk.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.threeten.bp.Instant

import app.download.DownloadController
import app.download.DownloadEvent
import app.download.ResultListener

import storage.StorageUtils

import r20.Logger

import app.drawable.NetworkUtils
import app.drawable.StorageCheck

import app.ui.binding.DownloadItemBinding

import xo.DownloadRequestEvent
import app.download.DownloadStateEvent
import app.download.MyDownloadClickEvent
import xo.ItemPositionEvent
import xo.PauseAllDownloadsRequest

/**
 * The isMyDownloads attribute, read once in init, picks the layout and switches many branches
 * below between the My Downloads variant and the other variant.
 */
class DownloadView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {
    // set video id of current item. loadDownloadInfo will be called.
    var videoId: String? = null
        set(value) {
            // A different video needs its own size estimate.
            if (field != value) {
                contentDownloadSize = 0
                contentDownloadSizeBytes = 0
            }
            field = value
            // Assigning the same id again still reruns loadDownloadInfo, which queries the stored
            // record again and refreshes the views.
            loadDownloadInfo()
        }
    /**
     * Numeric state taken from DownloadController records and DownloadEvent, and 0 when no record
     * exists. Taps treat 5 and 6 like 0, and only 1 runs the storage timer.
     */
    var downloadState = 0
    /**
     * A percent from 0 to 100. onDownloadEvent updates it only for state 1 events, so a paused
     * item keeps its last value, which checkStorageAndDownload then uses.
     */
    var downloadProgress  = 0.0
    var downloadInfo:OfflineDownloadInfo? = null
    var myDownloads = false
    /**
     * Passed unchanged to requestDownload as the bitrate argument.
     */
    val MAX_BITRATE_HD = 1740800
    /**
     * Position sent in ItemPositionEvent when a My Downloads item reaches state 4.
     */
    var itemPos = 0
    /**
     * Set by each matching DownloadEvent and cleared once updateIcon posts an ItemPositionEvent,
     * so a state 4 reload from getDownload alone posts nothing.
     */
    var downloadUpdateEvent = false
    /**
     * Both credentials must be non-empty before loadDownloadInfo starts a size lookup. Both are
     * also sent with every new download request.
     */
    var ACCOUNT_ID = ""
    var POLICY_KEY = ""
    /**
     * Whole megabytes, truncated from contentDownloadSizeBytes, where 0 means unknown.
     */
    var contentDownloadSize : Long = 0
    var contentDownloadSizeBytes : Long = 0
    /**
     * Posts run on the main thread, so the storage timer can update views directly.
     */
    var mainHandler = Handler(Looper.getMainLooper())
    var mainRunnable: Runnable? = null
    /**
     * Keeps a second storage timer from starting. Only stopMemoryCheck clears it.
     */
    var downloadCheckRunning = false
    /**
     * Set when the timer pauses for lack of space. It is cleared only when startDownload resumes a
     * state 2 download.
     */
    var downloadMemoryError = false
    /**
     * Sizes supplied for My Downloads items. getContentSizeinMB copies these instead of asking the
     * catalog.
     */
    var myDownloadSizeViewPage : Long = 0
    var myDownloadSizebytes : Long = 0
    var appInDarkTheme = false
    /**
     * Multiplied by 24 in the request, so the default 7 gives 168.
     */
    var rentalDuration : Int = 7
    /**
     * Tap latch set by handleItemClick. It is cleared by loadDownloadInfo, the getDownload result,
     * a matching DownloadEvent, a state 4 tap, a failed lookup, a declined cellular dialog, or a
     * failed network or storage check.
     */
    private var actionInProgress = false

    /**
     * These three values go into the request: the name as an argument, the others inside
     * clientData.
     */
    var videoContentThumbnailUrl= ""
    var videoContentDuration= ""
    var videoContentName=""
    /**
     * Written by formatSizeString and shown in the cellular dialog.
     */
    var memoryDisplayString = ""



    /**
     * Assigned only in init and never set back to null, so the null-safe calls below reach the
     * views.
     */
    private var binding: DownloadItemBinding?
    fun getColorCompat(resources: Resources, colorRes: Int) : Int {
        // A null theme resolves the colour without theme attributes.
        return resources.getColor(colorRes, null)
    }


    /**
     * Fills the size cache only. Unlike estimateSizeAndCheck, it starts no storage check or
     * download when the estimate arrives.
     */
    private fun getContentSizeinMB() {

        // The size is cached. Once positive, it is never estimated again for this video. Zero means
        // not yet known.
        if(contentDownloadSize > 0)
            return

        // My Downloads rows take the sizes already set on the view, so no lookup happens. If those
        // sizes are 0, the cache stays unknown.
        if(myDownloads){
            contentDownloadSize = myDownloadSizeViewPage
            contentDownloadSizeBytes = myDownloadSizebytes
            formatSizeString(contentDownloadSizeBytes)
            Logger.info("MemoryCheck-Timer ContentSize " + contentDownloadSize + " for " + videoId )
            return
        }

        // A new catalog is built for each lookup from the view's current credentials.
        val localCatalog = OfflineCatalog.Builder(
            context,
            EventEmitterImpl(),
            ACCOUNT_ID
        )
            .setPolicy(POLICY_KEY)
            .setBaseURL("https://edge.api.brightcove.com/playback/v1")
            .build()

        // If the lookup fails, nothing is set, so the cache stays 0 and the next call looks the
        // video up again.
        localCatalog.findVideoByID(videoId!!, object : VideoListener() {
            override fun onVideo(video: Video) {


               localCatalog.estimateSize(video) { estimate ->
                    contentDownloadSizeBytes = estimate
                    formatSizeString(contentDownloadSizeBytes)
                    // Integer division: 1,610,612,736 bytes gives 1536 MB. An estimate under
                    // 1,048,576 bytes leaves 0, so such a video is estimated again on each load.
                    contentDownloadSize = contentDownloadSizeBytes / (1024*1024)
                    Logger.info("ContentSize " + contentDownloadSize + " for " + videoId )

                }

            }
        })
    }
    init {

        var isMyDownload = false

        // Reads the isMyDownloads flag from the XML attributes. The typed array is recycled in
        // finally whether or not the read throws.
        context.theme.obtainStyledAttributes(
            attr,
            R.styleable.DownloadView,
            0, 0).apply {
            try {
                isMyDownload = getBoolean(R.styleable.DownloadView_isMyDownloads, false)
            } catch (e: Exception) {
            } finally {
                recycle()
            }
        }
        myDownloads = isMyDownload
        val bindingView: DownloadItemBinding
        if(isMyDownload)
            // Inflating with this as the root attaches the layout to the view, and the binding is
            // built from the returned root.
            bindingView = DownloadItemBinding.bind(View.inflate(context,R.layout.download_view_my_downloads, this))
        else
            bindingView = DownloadItemBinding.bind(View.inflate(context,R.layout.download_layout, this))



        // The icon, its hit area and the status text all lead to the same tap handler.
        bindingView.statusIcon.setOnClickListener {
            handleItemClick()
        }

        bindingView.statusIconHitArea.setOnClickListener {
            handleItemClick()
        }

        bindingView.text.setOnClickListener {
            handleItemClick()
        }

        binding = bindingView
        // Within this class, the night mode is read only here.
        checkDarkTheme()


    }


    // check if current item's download is in progress. if yes, update progress view.
    // otherwise update icon, status text and add up it as event receiver.
    fun loadDownloadInfo() {
        // Clearing the latch here reopens taps on every reload, including id changes and
        // re-attach, even before the stored record arrives.
        actionInProgress = false

        if (videoId == null || videoId!!.isEmpty()) return

        if(ACCOUNT_ID.isNotEmpty() && POLICY_KEY.isNotEmpty())
        {
            getContentSizeinMB()
        }

        // Text and hit area are hidden on each load, and nothing in this class makes them visible
        // again.
        binding?.text?.visibility=View.GONE
        binding?.statusIconHitArea?.visibility=View.GONE

        if(myDownloads)
            // A colour value of 0 is fully transparent.
            binding?.layout?.setBackgroundColor(0)

        // get current download info to set progress view
        DownloadController.getDownload(videoId!!, object :
            ResultListener<OfflineDownloadInfo?> {
            override fun onResult(offlineDownloadInfo:OfflineDownloadInfo?) {
                downloadInfo = offlineDownloadInfo
                // A missing record maps to state 0 and progress 0, so the row shows as not
                // downloaded.
                downloadState = downloadInfo?.downloadState ?: 0
                downloadProgress = downloadInfo?.progress?: 0.0
                refreshViews()
                actionInProgress = false


            }

        })

        // EventBus throws when the same subscriber registers twice, and this method runs on every
        // id change and every attach, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }








    }

    fun showConnectionErrorDialog() {
        DialogUtils.showErrorDialog(
            context,
            resources.getString(R.string.connection_error_title),
            resources.getString(R.string.connection_error_msg),
            DialogUtils.defaultStyle()
        )
    }

    fun  isDownloadMemoryError() : Boolean {
        return downloadMemoryError
    }

    /**
     * Called for taps on a state 4 item.
     */
    fun postDownloadRequest()
    {
        if(videoId == null || videoId!!.isEmpty()) return
        // In my downloads, the request carries the id and both credentials. Otherwise the
        // downloads list is asked for.
        if(myDownloads)
        {
            EventBus.getDefault().post(
                DownloadRequestEvent(videoId.toString(), ACCOUNT_ID, POLICY_KEY)
            )
            return
        }
        EventBus.getDefault().post(
            MyDownloadClickEvent()
        )
    }

    // handle click event on item.
    fun handleItemClick() {

        // if id is not set, return directly.
        if (videoId == null || videoId!!.isEmpty()) return

        // Blocks a second tap while the first is still being served. See actionInProgress for the
        // paths that release it.
        if(actionInProgress)
            return

        actionInProgress = true

        Logger.info("MemoryCheck-Timer Selected Video Size " + contentDownloadSize + " MB")

        // do corresponding action according to current state
        // (1 in progress, 2 paused, 3 queued, 4 completed).
        when (downloadState) {
            // State 2 takes the same route below, but startDownload resumes it instead of making a
            // new request.
            0, 5, 6 -> startDownloadIfConnected()
            1 -> {
                // After a pause request the latch stays set until the matching DownloadEvent or a
                // reload clears it.
                DownloadController.pauseDownload(videoId!!)
                Logger.info("Download_Status : Pasued")
            }
            2 -> {
                startDownloadIfConnected()
            }
            3 -> {
                // A queued item does nothing and keeps the latch set until a DownloadEvent or a
                // reload.
                Logger.info("Download_Status : DOWNLOAD_QUEUED")
            }
            4 -> {
                postDownloadRequest()
                // Opening a completed item waits for no reply, so the latch is released at once.
                actionInProgress = false
                Logger.info("Download_Status : DOWNLOAD_COMPLETED")

            }
            else -> Logger.infoFormat(
                "Download Click with unrecognized download state: %s",
                downloadState
            )
        }
    }

    fun startDownloadIfConnected()
    {
        // Without a connection the chain stops here and the latch is released so the user can tap
        // again.
        if (NetworkUtils.isConnected(context))
            estimateSizeAndCheck()
        else {
            actionInProgress = false
            showConnectionErrorDialog()
        }
    }


    fun startDownload()
    {
        // Resuming clears the storage error flag, because a set flag would stop the new timer on
        // its first run. Every other state sends a new request.
        if(downloadState == 2)
        {
            downloadMemoryError = false
            DownloadController.resumeDownload(videoId!!)
            binding?.text?.text = resources.getString(R.string.downloading)
        }
        else {

            // clientData carries the row's thumbnail, duration, sizes and credentials along with
            // the request.
            val clientData= JSONObject()
            clientData.put("offlineExtraImageURL", videoContentThumbnailUrl)
            clientData.put("downloadStartTime",Instant.now())
            clientData.put("contentDuration", videoContentDuration)
            clientData.put("contentDownloadSize", contentDownloadSize)
            clientData.put("contentDownloadSizeBytes", contentDownloadSizeBytes)
            clientData.put("contentAccountID", ACCOUNT_ID)
            clientData.put("contentPolicyKey", POLICY_KEY)

            // The rental argument comes from rentalDuration times 24. The other literal arguments
            // are the same for every request.
            DownloadController.requestDownload(
                videoId.toString(),
                videoContentName,
                ACCOUNT_ID,
                POLICY_KEY,
                MAX_BITRATE_HD,
               true,rentalDuration*24,0,true,true, clientData
            )

        }
    }

    // while downloading, checks every 3 seconds that there is still room for the content
    fun startMemoryCheck()
    {
        // Only one timer runs per view, and only in state 1. refreshViews calls this on every
        // refresh, so entering state 1 starts the timer.
        if(downloadCheckRunning || downloadState != 1) return

        downloadCheckRunning = true
        Logger.info("MemoryCheck-Timer Runnable Started For " + videoId)
        var memoryCheckRunnable = object : Runnable {
            override fun run() {

                // Leaving state 1, or an earlier pause for space, stops the timer before it posts
                // itself again.
                if(downloadState != 1 ||
                    isDownloadMemoryError() == true) {
                    stopMemoryCheck();
                    return

                }
                // Example: 1000 MB of content at 40 percent leaves 600 MB to write. With 500 MB
                // free the check below pauses the download; with 700 MB free it passes.
                var availableMb = StorageUtils.getAvailableMegabytes()
                Logger.info("MemoryCheck-Timer Content Size " + contentDownloadSize + " and Available memory " + availableMb)
                // Compares the megabytes still to download, the part not yet written by
                // downloadProgress percent. While contentDownloadSize is still 0, this only trips
                // when the available space is 0 or less.
                if(contentDownloadSize * (100 - downloadProgress) / 100 >= availableMb)
                {
                    Logger.info("MemoryCheck-Timer Runnable Running " + videoId)
                    if(downloadState == 1) {
                        downloadMemoryError = true
                        Logger.info("MemoryCheck-Timer Content due to out of memory : " + videoId)
                        DownloadController.pauseDownload(videoId!!)
                        binding?.text?.text = resources.getString(R.string.paused)
                        Logger.info("Download_Status : Pasued")
                        // The dialog appears only if StorageCheck also reports too little storage.
                        showInsufficientStorageDialog()

                    }

                }
                // The run posts itself again even after a pause. The next run then sees
                // downloadMemoryError and stops the timer.
                mainHandler.postDelayed(this,3000)
            }
        }

        // Kept so that stopMemoryCheck can remove the pending post.
        mainRunnable = memoryCheckRunnable
        mainHandler.postDelayed(memoryCheckRunnable, 3000)
    }

    fun stopMemoryCheck()
    {
        // Before the first start there is no post to remove.
        if(mainRunnable == null)return
        downloadCheckRunning = false
        Logger.info("MemoryCheck-Timer Runnable Stopped " + videoId)
        mainHandler.removeCallbacks(mainRunnable!!)

    }

    // update state icon according to the download state
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateIcon() {
        // States 1 and 3 and any unlisted code fall to the stop icon. A completed My Downloads
        // item shows a play button.
        binding?.statusIcon?.setImageDrawable(when (downloadState) {
            0 ->
                resources.getDrawable(if(appInDarkTheme) R.drawable.download_icon else R.drawable.download_icon, null)
            2 -> resources.getDrawable(R.drawable.download_pause_vector, null)
            4 -> resources.getDrawable(if(myDownloads) R.drawable.play_button else R.drawable.download_complete_vector, null)
            5 -> resources.getDrawable(R.drawable.download_pause_vector, null)
            6 ->
                resources.getDrawable(if(appInDarkTheme) R.drawable.download_icon else R.drawable.download_icon, null)
            else -> resources.getDrawable(R.drawable.exo_icon_stop, null)
        })


        // A completed My Downloads item keeps its own icon colours. Its ItemPositionEvent goes out
        // once per DownloadEvent, because downloadUpdateEvent is cleared right after.
        if (myDownloads && 4 == downloadState) {
            binding?.statusIcon?.clearColorFilter()
            binding?.layout?.setBackgroundColor(0)
            if(myDownloads && videoId!=null && videoId!!.isNotEmpty() && downloadUpdateEvent){
                EventBus.getDefault().post(ItemPositionEvent(videoId!!,itemPos))
                downloadUpdateEvent = false

            }
        } else {
            // The colour filters below apply in order, and the last call wins. Example: a My
            // Downloads item in state 0 gets dark_red here, then lightest_grey from the last
            // block. A light-theme row in state 2 ends in gray_semi_trans.
            binding?.statusIcon?.setColorFilter(
                    if ((1 == downloadState) || 3 == downloadState) {
                        getColorCompat(resources, R.color.dark_red)
                    } else if(myDownloads) {
                        getColorCompat(resources, R.color.dark_red)
                    } else {
                        getColorCompat(resources,R.color.lightest_grey)
                    }


            )
        }

        // Outside My Downloads, the light theme recolours every state and replaces the filter set
        // just above.
        if (!myDownloads && !appInDarkTheme) {
            binding?.statusIcon?.setColorFilter(
                    when (downloadState) {

                        1, 3 -> getColorCompat(resources, R.color.dark_red)

                        0, 4, 6
                        -> getColorCompat(resources, R.color.black_two)
                        else -> getColorCompat(resources, R.color.gray_semi_trans)
                    }
            )
        }
        // A paused item is greyed whatever the variant or theme.
        if(2 == downloadState){
            binding?.statusIcon?.setColorFilter(
                    getColorCompat(resources,R.color.gray_semi_trans)
            )
        }


        if(myDownloads && 0 == downloadState){
            binding?.statusIcon?.setColorFilter(
                    getColorCompat(resources,R.color.lightest_grey)
            )

        }




        // Every case except a completed My Downloads item uses the check icon size; that one uses
        // the progress size.
        val iconWidth = resources.getDimension(
            when(downloadState){
                (4) -> if(myDownloads) R.dimen.download_view_progress_size else R.dimen.download_view_check_icon_size
                (0) -> R.dimen.download_view_check_icon_size
                (5) -> R.dimen.download_view_check_icon_size
                (6) -> R.dimen.download_view_check_icon_size

                else -> R.dimen.download_view_check_icon_size
            }

       ).toInt()

        // Width and height get the same value, so the icon stays square.
        binding?.statusIcon?.layoutParams?.width = iconWidth
        binding?.statusIcon?.layoutParams?.height = iconWidth
    }

    // calculate and set current progress. if state is not on progress, invisible progress bar.
    fun updateProgress() {


        // The bar shows only for states 1 and 2. State 5 changes only the text and leaves the
        // bar's visibility as it was.
        when (downloadState){
            1, 2 -> {
                // The percent is truncated, so 57.9 shows as 57.
                binding?.progress?.progress = downloadProgress.toInt()
                binding?.progress?.visibility = View.VISIBLE
                binding?.text?.text = resources.getString(R.string.downloading)
                if(downloadState==2)
                    binding?.text?.text = resources.getString(R.string.paused)

            }

            5 -> {
                binding?.text?.text = resources.getString(R.string.paused)
            }
            else -> {
                binding?.progress?.visibility = View.INVISIBLE
            }
        }

        // The dashed circle marks state 3 only.
        binding?.dashedCircle?.visibility =  if(3 == downloadState )
            View.VISIBLE else View.GONE
    }

    // give status text view text and text color according to download state
    fun updateStatusText() {

        binding?.text?.run {
            when (downloadState) {
                2, 5 -> {
                    text = resources.getString(R.string.paused)
                    setTextColor(getColorCompat(resources,R.color.white))
                }

                4 -> {
                    // State 4 leaves the text colour as it was and stops the storage timer, since
                    // nothing is left to write.
                    text = if (!myDownloads) resources.getString(R.string.downloaded) else  ""
                    stopMemoryCheck()
                }



                0, 6-> {
                    text = resources.getString(R.string.download)
                    setTextColor(getColorCompat(resources,R.color.lightest_grey))
                }


                else -> {
                    // States 1 and 3 and unlisted codes land here.
                    text = resources.getString(R.string.downloading)
                    setTextColor(getColorCompat(resources,R.color.white))
                }
            }


        }
    }

    // refresh the item views.
    // This method is expected to call in main thread, as it update UI.
    fun refreshViews() {
        updateIcon()
        updateStatusText()
        updateProgress()
        // This does nothing unless the state is 1 and no timer is running, so calling it on each
        // refresh is enough to start the timer.
        startMemoryCheck()


        // Every refresh, whether from the stored record or from an event, posts the current state
        // for other subscribers.
        EventBus.getDefault().post(
            DownloadStateEvent(downloadState)
        )

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes again and reloads, since detach unsubscribed the view.
        loadDownloadInfo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The storage check restarts through loadDownloadInfo on the next attach.
        stopMemoryCheck()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // called when download event received.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent) {
        // Every item view receives every DownloadEvent, so only the view whose id matches reacts.
        if (videoId == event.videoId) {
            downloadUpdateEvent = true

            Logger.info("DownloadID VideoID "+videoId + " eventID "+event.videoId+" )")
            downloadState = event.downloadState
            // Other states keep the old progress, so a pause keeps the percent already reached.
            if(1 == event.downloadState ) {
                downloadProgress = event.progress

            }
            // The event answers any pending tap, so the latch opens.
            actionInProgress = false

            refreshViews()
            Logger.info("Download Event received for id = ${event.videoId} with type = ${event.downloadState}, progress = ${event.progress}")
        } else {
            Logger.info("Download Event is for another item (id = ${event.videoId})")
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onPauseAllDownloadRequest(pauseAllDownloadsRequest: PauseAllDownloadsRequest?){
        // Delivered on a background thread. Only an item in state 1 is paused.
        if(downloadState == 1) {
            DownloadController.pauseDownload(videoId!!)
        }
    }

    fun checkDarkTheme(){
        // Keeps only the night bits of uiMode. UNDEFINED leaves appInDarkTheme as it was, which is
        // false by default.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> { appInDarkTheme = false }
            Configuration.UI_MODE_NIGHT_YES ->{ appInDarkTheme = true}
            Configuration.UI_MODE_NIGHT_UNDEFINED -> { }
        }
    }


    fun checkStorageAndDownload() {
        // Example: 800 MB of content paused at 75 percent needs 200 MB. With 150 MB free the
        // storage dialog is shown; with 250 MB free the chain goes on.
        var availableMb = StorageUtils.getAvailableMegabytes()
        // Available space equal to the content size passes here. The running check in
        // startMemoryCheck pauses on the same equality. A paused download (state 2) needs room
        // only for the part not yet written.
        if(availableMb < contentDownloadSize * (100 - (if(downloadState == 2) downloadProgress else 0.0)) / 100) {
            actionInProgress = false
            // The latch is released even when StorageCheck keeps the dialog from showing.
            showInsufficientStorageDialog()
        }
        else
        {
            // On Wi-Fi the download starts at once. Otherwise the user must confirm in the
            // cellular dialog.
            if(NetworkUtils.isOnWifi(context))
                startDownload()
            else
                showCellularDataDialog()

        }
    }

    fun estimateSizeAndCheck()
    {
        // A cached size skips the lookup. Otherwise the estimate arrives in a callback, which then
        // runs the storage check.
        if(contentDownloadSize <= 0) {


            val localCatalog = OfflineCatalog.Builder(
                context,
                EventEmitterImpl(),
                ACCOUNT_ID
            )
                .setPolicy(POLICY_KEY)
                .setBaseURL("https://edge.api.brightcove.com/playback/v1")
                .build()

            localCatalog.findVideoByID(videoId!!, object : VideoListener() {
                override fun onVideo(video: Video) {


                    localCatalog.estimateSize(video) { estimate ->
                        Logger.info("CheckDownloadSize Size0 " + estimate)
                        contentDownloadSizeBytes = estimate
                        formatSizeString(contentDownloadSizeBytes)
                        // Same truncation as in getContentSizeinMB. An estimate under one megabyte
                        // stays 0 and passes the storage check unless free space is negative.
                        contentDownloadSize = contentDownloadSizeBytes / (1024*1024)
                        Logger.info("CheckDownloadSize : " + contentDownloadSize)
                        checkStorageAndDownload()

                    }

                }

                // No size and no download event follow a failed lookup, so the item takes taps again.
                override fun onError(errors: List<CatalogError>) {
                    actionInProgress = false
                }
            })
        }
        else
            checkStorageAndDownload()
    }

    fun showCellularDataDialog() {


        // The dialog cannot be cancelled, so the user must pick a button. Download leaves the
        // latch set until an event or a reload; Cancel releases it.
        val builder = AlertDialog.Builder(context)


        // memoryDisplayString holds the size from the most recent formatSizeString call.
        builder.setMessage("You are on a cellular data connection. The content is " + memoryDisplayString
                + " in size. Proceed to download?")

        builder.setTitle(resources.getString(R.string.not_connected_to_wifi_title))
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string.download))  { dialog, which ->
            startDownload()
        }



        builder.setNegativeButton(resources.getString(R.string.cancel_string)) { dialog, which ->
            actionInProgress = false
            dialog.cancel()
        }

        val dialog = builder.create()
        dialog.show()

    }

    fun formatSizeString(bytes : Long)
    {

        // Each step truncates: 1,610,612,736 bytes gives 1 GB, 5,767,168 bytes gives 5 MB, and
        // fewer than 1024 bytes gives 0 KB.
        var kb : Long = bytes / 1024;
        var mb : Long = kb / 1024
        var gb : Long = mb / 1024;

        if(gb > 0)
            memoryDisplayString = gb.toString() + " GB"
        else
        {
            if(mb > 0)
                memoryDisplayString = mb.toString() + " MB"
            else
                memoryDisplayString = kb.toString() + " KB"

        }



    }

    fun showInsufficientStorageDialog() {


       // Both callers arrive here after their own megabyte comparison, but the dialog shows only
       // when StorageCheck agrees.
       if(!StorageCheck.hasEnoughStorage()) {

            val builder = AlertDialog.Builder(context)


            builder.setMessage(resources.getString(R.string.insufficient_storage_error_msg))
            builder.setTitle(resources.getString(R.string.insufficient_storage_error_title))
            builder.setCancelable(true)
            builder.setPositiveButton(resources.getString(R.string.ok_string)) { dialog, which ->
                dialog.cancel()
            }



            val dialog = builder.create()
            dialog.show()
       }




    }

}
