/*
 * Wraps the Adobe Mobile SDK behind AdobeBaseAnalytics. initAdobe registers the SDK extensions and
 * applies the app ID, onResume and onPause drive lifecycle collection, and actions and states pass
 * straight to MobileCore. Video calls all go through one MediaTracker that initAdobeMediaTracker
 * must create first; until then every media call is skipped through the null-safe calls. Most
 * media calls take isAdCompleted and do nothing while it is false, so media events are sent only
 * once that flag is true.
 */
package com.app.cna.analytics.adobe

import android.app.Application
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.app.cna.analytics.Util.AnalyticsConstant
import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import javax.inject.Inject

/**
 * init Adobe extension and update config
 */
class AdobeAnalytics @Inject constructor(var apiServices: AdobeAnalyticAPIService) :
    AdobeBaseAnalytics {

    /**
     * Shared by every media method; it stays null until initAdobeMediaTracker runs, and a later
     * call replaces it with a new tracker.
     */
    private var mediaTracker: MediaTracker? = null

    override fun initAdobe(application: Application, appId: String) {

        MobileCore.setApplication(application)
        MobileCore.setLogLevel(LoggingMode.DEBUG)
        val extensions = mutableListOf<Class<out Extension>>(
            Identity.EXTENSION,
            Signal.EXTENSION,
            Lifecycle.EXTENSION,
            UserProfile.EXTENSION,
            Analytics.EXTENSION,
            Media.EXTENSION,
        )

        // The app ID is applied only in the completion callback, after registration of the listed
        // extensions finishes.
        MobileCore.registerExtensions(extensions) { MobileCore.configureWithAppID(appId) }
    }

    override fun onResume(application: Application) {
        // The application is set again on each resume before lifecycleStart, which receives no
        // extra context data.
        MobileCore.setApplication(application)
        MobileCore.lifecycleStart(null)
    }

    override fun onPause() {
        MobileCore.lifecyclePause()
    }

    override fun updateConfiguration(contextData: Map<String, Any?>) {
        MobileCore.updateConfiguration(contextData)
    }

    override fun initAdobeMediaTracker() {
        mediaTracker = Media.createTracker()
    }

    override fun sendAction(action: String, actionData: Map<String, String?>) {
        MobileCore.trackAction(action, actionData)
    }

    override fun trackSessionStart(
        videoName: String?,
        mediaId: String?,
        length: Double?,
        streamType: String?,
        contextData: Map<String, String?>,
        isAdCompleted: Boolean
    ) {
        if (isAdCompleted){
            // Name, ID, length and stream type must all be present and non-empty; if any is
            // missing, no session starts and play is not reported.
            if (!videoName.isNullOrEmpty() && !mediaId.isNullOrEmpty() && length != null && !streamType.isNullOrEmpty()) {
                val mediaInfo = Media.createMediaObject(
                    videoName,
                    mediaId,
                    length,
                    streamType,
                    Media.MediaType.Video
                )
                mediaTracker?.trackSessionStart(mediaInfo, contextData)
                // Play is reported straight after the session start, using the same ad flag.
                trackPlay(isAdCompleted)
            }
        }
    }

    override fun trackState(state: String, contextData: Map<String, String?>) {
        MobileCore.trackState(state, contextData)
    }

    override fun trackPlay(isAdCompleted: Boolean) {
        if (isAdCompleted) mediaTracker?.trackPlay()
    }

    override fun trackPause(isAdCompleted: Boolean) {
        if (isAdCompleted) mediaTracker?.trackPause()
    }

    override fun trackComplete(isAdCompleted: Boolean) {
        if (isAdCompleted) mediaTracker?.trackComplete()
    }

    override fun trackSessionEnd(isAdCompleted: Boolean) {
        if (isAdCompleted) mediaTracker?.trackSessionEnd()
    }

    override fun trackError(errorId: String?) {
        // A null errorId is dropped; unlike the other media calls, this one does not check the ad
        // flag.
        errorId?.let { mediaTracker?.trackError(it) }
    }

    override fun trackEventStartSeek(isAdCompleted: Boolean) {
        if (isAdCompleted){
            // Seek start and seek complete both attach the same fullscreen state object.
            val info = Media.createStateObject(AnalyticsConstant.FULLSCREEN)
            mediaTracker?.trackEvent(Media.Event.SeekStart, info, null)
        }
    }

    override fun trackEventCompleteSeek(isAdCompleted: Boolean) {
        if (isAdCompleted){
            val info = Media.createStateObject(AnalyticsConstant.FULLSCREEN)
            mediaTracker?.trackEvent(Media.Event.SeekComplete, info, null)
        }
    }

    override fun updateCurrentPlayhead(time: Double, isLive: Boolean, isAdCompleted: Boolean) {
        if (isAdCompleted){
            // For live streams the passed time is ignored and the playhead becomes seconds into
            // the current UTC day. For example, 90,061,000 ms gives 90,061 s, and 90,061 % 86,400
            // = 3,661.
            if (isLive) {
                val liveTime =
                    (System.currentTimeMillis() / AnalyticsConstant.CONVERT_SECONDS) % AnalyticsConstant.SECONDS_PER_DAY.toDouble()
                mediaTracker?.updateCurrentPlayhead(liveTime)
            } else mediaTracker?.updateCurrentPlayhead(time)
        }
    }

}
