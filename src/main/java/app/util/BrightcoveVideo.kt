package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.captioning.BrightcoveCaptionFormat
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brightcove.player.view.BrightcoveVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.Story
import com.zennoren.di.AppModule
import com.zennoren.security.NativeConstant
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.newrelic.agent.android.NewRelic

/**
 * Reads the stored "me-id" preference as the IMA publisher-provided ID, with null becoming an
 * empty string, and turns on ad preloading. It then builds a GoogleIMAComponent with ad rules on,
 * attached to the view's own event emitter, and returns it together with the ImaSdkFactory
 * singleton.
 */
fun setupIma(
    brightcoveVideoView: BaseVideoView,
    context: Context
): Pair<GoogleIMAComponent, ImaSdkFactory> {
    val sharedPreferences = AppModule.providesSharedPreferences(context)
    val sdkFactory = ImaSdkFactory.getInstance()
    val imaSdkSettings = sdkFactory.createImaSdkSettings()
    val pubId = sharedPreferences.getString("me-id", "")
    imaSdkSettings.ppid = pubId ?: ""
    val renderingSettings = sdkFactory.createAdsRenderingSettings()
    renderingSettings.enablePreloading = true

    val ima = GoogleIMAComponent.Builder(
        brightcoveVideoView,
        brightcoveVideoView.eventEmitter
    ).setUseAdRules(true).setImaSdkSettings(imaSdkSettings)
        .setAdsRenderingSettings(renderingSettings).build()
    return Pair(ima, sdkFactory)
}

/**
 * Does the same setup as setupIma, called as an extension on an ExoPlayer view, so the component
 * listens on this view's event emitter.
 */
fun BrightcoveExoPlayerVideoView.setupExoIma(context: Context): Pair<GoogleIMAComponent, ImaSdkFactory> {
    val sharedPreferences = AppModule.providesSharedPreferences(context)
    val sdkFactory = ImaSdkFactory.getInstance()
    val imaSdkSettings = sdkFactory.createImaSdkSettings()
    val pubId = sharedPreferences.getString("me-id", "")
    imaSdkSettings.setPpid(pubId ?: "")
    val renderingSettings = sdkFactory.createAdsRenderingSettings()
    renderingSettings.setEnablePreloading(true)

    val ima = GoogleIMAComponent.Builder(
        this, getEventEmitter()
    ).setUseAdRules(true).setImaSdkSettings(imaSdkSettings)
        .setAdsRenderingSettings(renderingSettings).build()

    return Pair(ima, sdkFactory)
}

/** The lookup called on the story's video; [onVideo] runs only when a video is found. */
@JvmName("findVideoOf")
fun Story.Video.findVideoForStory(onVideo: (Video) -> Unit) = findVideoForStory(this) { it?.let(onVideo) }

/**
 * Does nothing when the story video has no videoId. Otherwise it builds a catalog on a new
 * standalone emitter from the story's account and player and looks the ID up. If createCatalog
 * returns null (an empty account, or a policy or build error), the callback is not invoked at all.
 */
fun findVideoForStory(
    video: Story.Video,
    onVideo: (Video?) -> Unit
) {
    video.videoId?.let {
        val eventEmitter = EventEmitterImpl()
        val catalog = createCatalog(eventEmitter, video.accountId, video.player)
        catalog?.findVideoByID(video.videoId, object : VideoListener() {
            override fun onError(errors: List<CatalogError>) {
                super.onError(errors)
                // Failures are only logged as a handled exception; this override does not call
                // onVideo, so the caller's callback does not run for this error.
                NewRelic.recordHandledException(Exception("findBrightcoveVideoById : $errors"))
            }

            override fun onVideo(foundVideo: Video?) {
                onVideo(foundVideo)
            }
        })
    }
}

/**
 * Runs the same lookup as findVideoForStory but takes explicit IDs and has no null check on the
 * video ID. A null catalog again means the callback never runs.
 */
fun findVideoById(
    videoId: String,
    accountId: String,
    player: String,
    onVideo: (Video?) -> Unit
) {
    val eventEmitter = EventEmitterImpl()
    val catalog = createCatalog(eventEmitter, accountId, player)
    catalog?.findVideoByID(videoId, object : VideoListener() {
        override fun onError(errors: List<CatalogError>) {
            super.onError(errors)
            NewRelic.recordHandledException(Exception("findBrightcoveVideoById : $errors"))
        }

        override fun onVideo(video: Video?) {
            onVideo(video)
        }
    })
}

/** Picks the Brightcove policy key for the given account and player; throws when either is missing. */
fun resolvePolicy(accountId: String?, player: String?): String {
    // Branches are tested top to bottom, so exact account-and-player pairs win before the
    // account-only fallback. For example, ACCOUNT_ID_1 with PLAYER_ID_3 hits the third pair,
    // ACCOUNT_ID_1 with any other unlisted player gets policy 5, and any other non-empty pair
    // falls through to policy 6.
    return when {
        // Both IDs must be non-empty; the catalog builders below catch this exception and turn it
        // into a null catalog.
        accountId.isNullOrEmpty() || player.isNullOrEmpty() -> {
            throw IllegalArgumentException(
                "Not found bright cove policy for accountId: $accountId and player: $player"
            )
        }

        accountId == "BRIGHTCOVE_ACCOUNT_ID_1" && player == "BRIGHTCOVE_PLAYER_ID_1" -> NativeConstant.brightCovePolicy1
        accountId == "BRIGHTCOVE_ACCOUNT_ID_2" && player == "BRIGHTCOVE_PLAYER_ID_2" -> NativeConstant.brightCovePolicy2
        accountId == "BRIGHTCOVE_ACCOUNT_ID_1" && player == "BRIGHTCOVE_PLAYER_ID_3" -> NativeConstant.brightCovePolicy3
        accountId == "BRIGHTCOVE_ACCOUNT_ID_2" && player == "BRIGHTCOVE_PLAYER_ID_4" -> NativeConstant.brightCovePolicy4
        accountId == "BRIGHTCOVE_ACCOUNT_ID_1" -> NativeConstant.brightCovePolicy5
        else -> NativeConstant.brightCovePolicy6
    }
}

/**
 * Builds a Catalog on the ExoPlayer view's own event emitter. A null or empty account returns null
 * straight away. Any throwable from policy resolution or building is passed to reportMessage and
 * also yields null.
 */
fun createCatalogFromExoView(
    playerView: BrightcoveExoPlayerVideoView,
    accountId: String?,
    player: String?
): Catalog? {
    return try {
        if (accountId.isNullOrEmpty()) {
            return null
        }

        val eventEmitter = playerView.eventEmitter
        val policy = resolvePolicy(accountId, player)

        Catalog.Builder(
            eventEmitter,
            accountId
        ).setPolicy(policy).build()
    } catch (t: Throwable) {
        reportMessage(t.message)
        null
    }
}

/**
 * Behaves like createCatalogFromExoView, but for any BaseVideoView's emitter.
 */
fun createCatalogFromView(
    playerView: BaseVideoView,
    accountId: String?,
    player: String?
): Catalog? {
    return try {
        if (accountId.isNullOrEmpty()) {
            return null
        }
        val eventEmitter = playerView.eventEmitter
        val policy = resolvePolicy(accountId, player)
        Catalog.Builder(
            eventEmitter,
            accountId
        ).setPolicy(policy).build()
    } catch (t: Throwable) {
        reportMessage(t.message)
        null
    }
}

/**
 * Takes the emitter directly and is used by the lookup functions. With a non-empty account but a
 * null or empty player, resolvePolicy throws, and the result is null after the message is
 * reported.
 */
fun createCatalog(eventEmitter: EventEmitter, accountId: String?, player: String?): Catalog? {
    return try {
        if (accountId.isNullOrEmpty()) {
            return null
        }
        val policy = resolvePolicy(accountId, player)
        Catalog.Builder(
            eventEmitter,
            accountId
        ).setPolicy(policy).build()
    } catch (t: Throwable) {
        reportMessage(t.message)
        null
    }
}

/**
 * Entering fullscreen forces sensor landscape, lets content draw behind the system bars and hides
 * the status and navigation bars, which a swipe shows only briefly. It also consumes all insets on
 * root so no padding is applied. Leaving fullscreen restores portrait and the bars, removes the
 * inset listener and asks for insets again.
 */
fun Activity.setFullscreen(fullscreen: Boolean, root: View) {
    requestedOrientation =
        if (fullscreen) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    WindowCompat.setDecorFitsSystemWindows(
        window,
        !fullscreen
    )
    val windowInsetsController = WindowInsetsControllerCompat(window, root)
    if (fullscreen) {
        windowInsetsController.apply {
            hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        // Lets the window extend into the short-edge cutout area, but only when
        // supportsDisplayCutout reports support.
        if (supportsDisplayCutout()) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        // Returning CONSUMED keeps root and its children from receiving system insets, so the
        // video can fill the whole window.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, _ ->
            WindowInsetsCompat.CONSUMED
        }
        // Requesting insets again makes the new listener, or its removal below, take effect right
        // away instead of waiting for the next inset change.
        ViewCompat.requestApplyInsets(root)
        return
    }
    windowInsetsController.apply {
        show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
    }
    ViewCompat.setOnApplyWindowInsetsListener(root, null)
    ViewCompat.requestApplyInsets(root)
}

/**
 * Registers a consuming listener for `setVideoStill` events on this
 * [BrightcoveExoPlayerVideoView] so that the video still is not set.
 */
fun BrightcoveExoPlayerVideoView.suppressStillEvent() {
    // Calling preventDefault and stopPropagation together keeps both the default handling and
    // later listeners from acting on this event.
    eventEmitter.on("setVideoStill") { event ->
        event.preventDefault()
        event.stopPropagation()
    }
}

/** Parses [value] as an Int, returning -1 when it is null or not a number. */
fun parseIntOrNegative(value: String?): Int {
    // A malformed number is passed to reportException before -1 is returned, while null returns -1
    // without reporting. For example, "42" gives 42 and "4x" gives -1 plus a report.
    if (value != null) {
        return try {
            value.toInt()
        } catch (e: NumberFormatException) {
            reportException(e)
            -1
        }
    }
    return -1
}

/**
 * Returns `true` when the countdown is enabled and either both startTime and endTime
 * are set or the analytics duration field parses to zero.
 */
fun isCountdownVisible(media: Article.HeroMedia?): Boolean {
    // A null showCountdown counts as false. For example, showCountdown true with no start or end
    // time and durationAnalytics "0" gives true, but durationAnalytics null parses to -1 and gives
    // false.
    return media != null && media.showCountdown == true && (
            (media.startTime != null && media.endTime != null)
                    || parseIntOrNegative(media.durationAnalytics) == 0
            )
}

/** Returns `true` when [livestreamVideoEndTime] is null; the dates are not used. */
fun isMissingSource(
    startDate: Long?,
    endDate: Long?,
    livestreamVideoEndTime: String?
) = livestreamVideoEndTime == null

fun BrightcoveVideoView.loadCaptions2(video: Video?, languageCode: String?) {
    video?.let {
        val kotlinPair = findCaptionSource(
            this, it, languageCode
        )
        if (kotlinPair != null && kotlinPair.first != Uri.EMPTY) {
            val uri = kotlinPair.first.toString()
            if (!uri.startsWith("brightcove://")) {
                closedCaptioningController.loadCaptionsService.loadCaptions(
                    (kotlinPair.first),
                    (kotlinPair.second as BrightcoveCaptionFormat).type()
                )
            }
            val eventEmitter = this.eventEmitter
            val event = HashMap<String, Any>()
            event["captionFormat"] = (kotlinPair.second)
            event["captionUri"] = (kotlinPair.first)
            eventEmitter.emit("selectClosedCaptionTrack", event)
        }
    }
}

/** Returns the first caption source of [video] whose language matches [profile], ignoring case. */
fun findCaptionSource(
    view: BrightcoveVideoView?,
    video: Video?,
    profile: String?
): Pair<Uri, BrightcoveCaptionFormat>? {
    var result: Pair<Uri, BrightcoveCaptionFormat>? = null
    if (profile != null) {
        val captionSourcesProperty = video?.properties?.get("captionSources")
        // Each element of the captionSources property is cast to android.util.Pair; an element of
        // any other type throws ClassCastException here.
        if (captionSourcesProperty is List<*>) {
            for (element in captionSourcesProperty) {
                @Suppress("UNCHECKED_CAST")
                val captionSource =
                    element as android.util.Pair<Uri, BrightcoveCaptionFormat>
                // The first match wins. For example, with profile "EN" and sources in "fr" then
                // "en", the second source is returned.
                if (captionSource.second.language().equals(profile, ignoreCase = true)) {
                    result = captionSource.toKotlinPair()
                    break
                }
            }
        }
    }
    return result
}

/** Converts a Java [android.util.Pair] to Kotlin [Pair]. */
fun android.util.Pair<Uri, BrightcoveCaptionFormat>.toKotlinPair(): Pair<Uri, BrightcoveCaptionFormat> = Pair(first, second)
