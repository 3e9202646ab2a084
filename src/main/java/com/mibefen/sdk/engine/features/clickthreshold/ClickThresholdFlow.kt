/*
 * Counts user clicks on a full-screen ad and, once enough clicks arrive after the ad has been
 * shown long enough, starts a ThresholdTracker through a coroutine. create decides from
 * SdkConfigHolder settings whether the task exists at all and turns click tracking on.
 * fillEventsData wires ad events to the handlers, which share the click counter, the display
 * timestamp and the tracking flag. Blocking, closing or the ad activity closing turns tracking off
 * for good. When the launched job ends or is cancelled, finish is called, and releaseResources
 * tears down the job and tracker.
 */
package com.mibefen.sdk.engine.features.clickthreshold

import android.app.Activity
import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData.ClickThresholdItem
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import p.haeg.adnetwork.ActivityCallbacks
import p.haeg.adnetwork.AdErrorType
import p.haeg.adnetwork.AdEvent
import p.haeg.adnetwork.AdNetworkContext
import p.haeg.adnetwork.CallbackTask
import p.haeg.adnetwork.ErrorLogger2
import p.haeg.adnetwork.EventSubscription
import p.haeg.adnetwork.EventsDataProvider
import p.haeg.adnetwork.SdkConfigHolder
import p.haeg.adnetwork.ThresholdTracker

class ClickThresholdFlow(
    var adObject: AdNetworkContext?,
    private val coroutineScope: CoroutineScope,
    private val mediation: AdSdk,
    private val adNetwork: AdSdk,
    private val adFormat: AdFormat,
    private val classNameList: List<String>,
    private var completionCallback: (() -> Any)?

) : CallbackTask(), EventsDataProvider {

    override lateinit var eventsData: List<EventSubscription<*>>
    private var clickThresholdItem: ClickThresholdItem? = null
    private var lastDisplayTime: Long? = null



    private var clickJob: Job? = null
    private var thresholdTracker: ThresholdTracker<ClickThresholdItem>? = null


    private val clickCount = AtomicInteger(0)
    /**
     * Only create sets this to true; every other writer sets it to false, so once cleared, later
     * clicks are ignored for this task.
     */
    private val clickTrackingFlag: AtomicBoolean = AtomicBoolean(false)


    /**
     * Returns null, with tracking left off, for non-full-screen formats, disallowed format and
     * network pairs, or when no threshold item is configured.
     */
    override fun create(onDoneCallback: () -> Unit): CallbackTask? {

        if (!adFormat.isFullScreenFormat()) {
            return null
        }

        if (!SdkConfigHolder.settings().isAllowed(adFormat, adNetwork)) {
            return null
        }

        clickThresholdItem = SdkConfigHolder.settings().getClickThresholdItem(adFormat, adNetwork)

        if (clickThresholdItem == null) {
            return null
        }

        clickTrackingFlag.set(true)

        return super.create(onDoneCallback)
    }

    override fun fillEventsData() {
        // Each AdEvent is routed to one handler here; a handler whose event is not listed would
        // never run.
        eventsData = mutableListOf<EventSubscription<*>>().apply {
            add(EventSubscription(AdEvent.ON_AD_CLICKED, ::onAdClicked))
            add(EventSubscription(AdEvent.ON_AD_BLOCKED, ::onAdBlocked))
            add(EventSubscription(AdEvent.ON_AD_CLOSED, ::onAdClosed))
            add(EventSubscription(AdEvent.ON_AD_DISPLAYED, ::onAdDisplayed))

        }
    }

    @Synchronized
    private fun onAdBlocked(data: Array<out AdBlockReason>?) {
        clickTrackingFlag.set(false)
    }

    @Synchronized
    private fun onAdClicked(data: Any?) {
        // The count rises before the display-time check, so early clicks still count toward the
        // threshold later on.
        if (!clickTrackingFlag.get()) return

        val currentClicks = clickCount.incrementAndGet()
        val clickThreshold = clickThresholdItem ?: return

        // With no ON_AD_DISPLAYED seen yet, the click is counted but nothing more happens.
        val lastTime = lastDisplayTime ?: return
        // Whole seconds, truncated: 4,999 ms since display gives 4.
        val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastTime)
        val settingInfo = SdkConfigHolder.settings().getSettingInfo(adFormat)
        val ignoreLimits = SdkConfigHolder.settings().shouldIgnoreLimits(adFormat)
        // When limits are ignored the floor is 0, so the item's own value applies unchanged.
        val minDisplayTime = if (ignoreLimits) 0 else settingInfo?.minDisplayTime ?: 0

        // The item's limits never drop below the configured minimums
        if (elapsedSeconds < clickThreshold.minDisplayTime.coerceAtLeast(minDisplayTime))
            return

        val minClicks = if (ignoreLimits) 0 else settingInfo?.minClicks ?: 0

        // Example: item asks for 2 clicks and settings minimum is 4, so the fourth counted click
        // reaches this branch, as does every click after it.
        if (currentClicks >= clickThreshold.numberOfUserClicks.coerceAtLeast(minClicks)) {
            clickThresholdItem?.actualNumberOfClicks = currentClicks
            clickJob = coroutineScope.launch {
                if (isActive) {
                    trackClicks()
                }
            }.apply {
                // Runs on normal completion and on cancellation, so finish also follows
                // releaseResources cancelling the job.
                invokeOnCompletion {
                    finish()
                }
            }

        }
    }

    @Synchronized
    private fun onAdClosed(data: Any?) {
        clickTrackingFlag.set(false)
    }

    @Synchronized
    private fun onAdDisplayed(data: Any?) {
        lastDisplayTime = System.currentTimeMillis()
    }

    override fun releaseResources() {
        // Cancelling here triggers the invokeOnCompletion handler, which calls finish.
        clickJob?.cancel()
        clickJob = null

        completionCallback = null

        thresholdTracker?.release()
        thresholdTracker = null
    }

    private val callbacks = object : ActivityCallbacks{
        override fun onActivityNotFound() {
            ErrorLogger2.log(
                AdErrorType.CT_ACTIVITY_NOT_FOUND,
                "Foreground Activity: ${ForegroundActivityManager.currentActivity()?.javaClass?.name}\nCan not extract Ad Activity\n" +
                        "Expected Activities[${classNameList.joinToString(",")}]\n" +
                        "Mediation [$mediation]\n" +
                        "AdNetwork [$adNetwork]\n" +
                        "AdFormat [$adFormat]" +
                        "Number Of Clicks [${clickCount.get()}]\n"
            )
        }

        override fun onUnexpectedActivity(mainInfo: String, extractedActivityClassName: String) {
            ErrorLogger2.logWithInfo(
                AdErrorType.CT_ACTIVITY_NOT_FOUND,
                "$mainInfo [$extractedActivityClassName]\n" +
                        "Foreground Activity: ${ForegroundActivityManager.currentActivity()?.javaClass?.name}\n" +
                        "Expected Activities[${classNameList.joinToString(",")}]\n",
                "Mediation [$mediation]\n" +
                        "AdNetwork [$adNetwork]\n" +
                        "AdFormat [$adFormat]\n" +
                        "Number Of Clicks [${clickCount.get()}]\n"
            )
        }

        override fun onAdActivityClosed(activity: WeakReference<Activity>) {
            // Stops counting once the ad's activity is gone, like onAdClosed does.
            clickTrackingFlag.set(false)
        }
    }

    private fun trackClicks() {
        // The tracker is created once and reused; it receives completionCallback as it is at that
        // moment.
        if (thresholdTracker == null) {
            thresholdTracker = ThresholdTracker(
                adObject,
                coroutineScope,
                classNameList,
                AdEvent.BEFORE_AD_FORCE_CLOSED_CLICK_THRESHOLD,
                AdEvent.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                callbacks,
                completionCallback
            )
        }
        // Passes the item that already holds actualNumberOfClicks set in onAdClicked.
        clickThresholdItem?.let { thresholdTracker?.start(it) }
    }

}
