/*
 * Finds the Prebid InterstitialVideo behind an interstitial ad and publishes two events for it on
 * the shared event bus: player data ready, then dialog displayed. extractAsync first searches the
 * foreground activity, bounded by initialDelay. If that finds nothing, it walks the ad object's
 * field chain on the main thread. If that also fails, it runs a factory search inside the ad
 * object, bounded by timeout. Each stage launches on adNetworkParams.dispatcher and keeps its Job
 * in its own field, so cancelJobs can stop all three stages and drop their references.
 */
package p.haeg.adnetwork

import android.os.Looper
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.prebid.mobile.api.rendering.InterstitialView
import org.prebid.mobile.api.rendering.PrebidMobileInterstitialControllerInterface
import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo

class PrebidInterstitialVideoExtractor(
    private val adNetworkParams: AdNetworkParams,
    private val adNetworkProvider: AdNetworkConfigProvider?
) {

    private var extractJob: Job? = null
    private var alternativeJob: Job? = null
    private var reflectionJob: Job? = null
    private val initialDelay: Duration = 1.toDuration(DurationUnit.SECONDS)
    private val timeout: Duration = 40.toDuration(DurationUnit.SECONDS)

    /**
     * Walks obj.interstitialController, then its bidInterstitialView, then its interstitialVideo.
     * A null adObject, a missing Prebid class or any null link yields null.
     */
    private fun findInterstitialVideo(adObject: Any?): InterstitialVideo? {
        return JsonUtils2.runCatchingSafely {
            if (ClassAvailability.isClassAvailable("org.prebid.mobile.api.rendering.PrebidMobileInterstitialControllerInterface") &&
                ClassAvailability.isClassAvailable("org.prebid.mobile.api.rendering.InterstitialView")
            ) {
                adObject?.let { obj ->
                    ReflectionUtils.getFieldValue(
                        obj,
                        "interstitialController",
                        PrebidMobileInterstitialControllerInterface::class.java
                    )?.let { interstitialController ->
                        ReflectionUtils.findFieldValue(
                            interstitialController,
                            "bidInterstitialView",
                            InterstitialView::class.java
                        )?.let { interstitialView ->
                            ReflectionUtils.findFieldValue(
                                interstitialView,
                                "interstitialVideo",
                                InterstitialVideo::class.java
                            )
                        }
                    }
                }
            } else null
        }
    }

    /**
     * Reached only through dispatchExtraction, so it always runs on the main thread. It tries the
     * direct field chain first and starts the slower reflection search only when that returns
     * null.
     */
    private fun extractOnMainThread(adObject: Any?) {
        findInterstitialVideo(adObject)?.let { interstitialVideo ->
            notifyDialogReady(interstitialVideo)
        } ?: run {
            extractWithReflection(adObject) { extractedVideo ->
                notifyDialogReady(extractedVideo)
            }
        }
    }

    fun extractAsync(adObject: Any?) {
        // When the InterstitialVideo class is absent, no job starts and no event is ever
        // published.
        if (ClassAvailability.isClassAvailable("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo")) {
            extractJob = adNetworkParams.dispatcher.launch {
                // Both a timeout and a null search result end up as null here, which sends control
                // to the fallback below.
                withTimeoutOrNull(initialDelay) {
                    val acty = ForegroundActivityManager.getForegroundActivity() ?: ReflectionUtils.getTopActivity()
                    AdObjectFactory2.findInActivity(
                        InterstitialVideo::class.java,
                        acty,
                        adNetworkProvider?.getActivityExtractionDetails()?.getVastMD() ?: 3
                    )
                }?.let { interstitialVideo ->
                    // Notify only while this coroutine is still active
                    notifyDialogReady(interstitialVideo) { isActive }
                } ?: run {
                    // Fall back to the alternative extraction
                    dispatchExtraction(adObject)
                }
            }
        }
    }

    private fun dispatchExtraction(adObject: Any?) {
        // Runs inline when already on the main looper. Otherwise it hops to Dispatchers.Main, and
        // ensureActive skips the work if the job was cancelled before it started.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            extractOnMainThread(adObject)
        } else {
            alternativeJob = adNetworkParams.dispatcher.launch(Dispatchers.Main) {
                ensureActive()
                extractOnMainThread(adObject)
            }
        }
    }

    /**
     * Publishes only for a non-null object whose condition holds, and the default condition always
     * passes. The event order is fixed: player data ready, then dialog displayed.
     */
    private fun notifyDialogReady(adObject: Any?, condition: () -> Boolean = { true }) {
        if (condition() && adObject != null) {
            adNetworkParams.eventBus.publish(AdEvent.ON_AD_PLAYER_DATA_READY, adObject)
            adNetworkParams.eventBus.publish(AdEvent.ON_AD_DIALOG_DISPLAYED, adObject)
        }
    }

    /**
     * Runs on the main thread. A search that outlasts timeout becomes null, and the callback still
     * receives that null, which notifyDialogReady then ignores. The second ensureActive keeps a
     * cancelled job from calling back at all.
     */
    private fun extractWithReflection(adObject: Any?, callback: (InterstitialVideo?) -> Unit) {
        reflectionJob = adNetworkParams.dispatcher.launch(Dispatchers.Main) {
            withTimeoutOrNull(timeout) {
                ensureActive()
                AdObjectFactory2.findInAdObject(
                    AdObjectType.PREBID_INTERSTITIAL_VAST_DIALOG,
                    InterstitialVideo::class.java,
                    adObject,
                    adNetworkProvider?.getReflectionExtractionDetails()?.getVastMD()
                )
            }.let { interstitialVideo ->
                ensureActive()
                callback(interstitialVideo)
            }
        }
    }

    /**
     * Each stage's job is cancelled and then nulled, so a cancelled job is never cancelled twice.
     */
    fun cancelJobs() {
        extractJob?.cancel()
        extractJob = null
        alternativeJob?.cancel()
        alternativeJob = null
        reflectionJob?.cancel()
        reflectionJob = null
    }
}
