/*
 * Sends app analytics and video-playback tracking through the Adobe Mobile SDK, which it sets up
 * as soon as the singleton is constructed. Page views and user actions become context-data maps
 * that are dispatched as generic track events. Playback events arrive through trackVideoEvent and
 * drive a media tracker that exists only after a session start. In the page-view, session-start
 * and click paths, mapUserData runs after the other keys are filled, so it decides the final
 * login-related values. Data leaves either through AppInitializer.dispatchEvent or through calls
 * on the current media tracker.
 */
package com.app.cna.analytics.analytics

import a3.MediaTracker
import a3.MediaTrackerImpl
import android.app.Application
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.media.internal.MediaExtension
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import com.app.cna.common.data.User
import dagger.hilt.android.qualifiers.ApplicationContext
import I7.AdobeEvent
import Z2.SessionTimer
import j2.LogConfig
import k4.ContextKeys
import k4.OmnitureMapper
import n3.MediaObject
import n4.ActionPayload
import n4.AgeCheckActionPayload
import n4.ClickActionPayload
import n4.LoggedInState
import n4.LoggedOutState
import n4.LoginActionPayload
import n4.MediaEventType
import n4.PageViewPayload
import n4.PauseEvent
import n4.PlayEvent
import n4.PlayHeadEvent
import n4.PlaybackPayload
import n4.SeekEndEvent
import n4.SeekStartEvent
import n4.CompleteEvent
import n4.SessionEndEvent
import n4.SessionStartEvent
import oa.AppInitializer
import javax.inject.Singleton

@Singleton
class AdobeTracker(
    @ApplicationContext private val application: Application
) : Tracker() {

    /**
     * Stays null until the first SessionStartEvent reaches trackSessionStart, so before then every
     * track* call and trackError does nothing; each later session start replaces it.
     */
    private var mediaTracker: MediaTracker? = null

    init {
        // Runs in the constructor, so the SDK is registered and configured the first time the
        // singleton is injected.
        initAdobe(application, "YOUR_ADOBE_APP_ID")
    }

    private fun initAdobe(application: Application, appId: String) {
        AppInitializer.setApplication(application)
        // SDK log verbosity
        LogConfig.logLevel = 3
        val extensions = mutableListOf(
            IdentityExtension::class.java,
            SignalExtension::class.java,
            LifecycleExtension::class.java,
            UserProfileExtension::class.java,
            AnalyticsExtension::class.java,
            MediaExtension::class.java
        )
        // configureWithAppId runs in the callback, so configuration happens only after the
        // extension list has been registered.
        AppInitializer.registerExtensions(extensions) {
            AppInitializer.configureWithAppId(appId)
        }
    }

    private fun mapUserData(user: User?, contextData: HashMap<String, String?>) {
        // Logged in means a token that is neither null nor blank; a user whose token is "" or "  "
        // takes the logged-out branch.
        val userLoggedIn = !user?.token.isNullOrBlank()
        if (userLoggedIn) {
            contextData["mcs.sdk4.loginstatus"] = "true"
            contextData["mcs.sdk4.usertype"] = "Free"
            contextData["mcs.sdk4.newrepeat"] = ContextKeys.newRepeat
            contextData["mcs.sdk4.loginsource"] = "Northwind"
            // In this branch both ssoid and uid take the user's ssoId.
            contextData["mcs.sdk4.ssoid"] = user?.ssoId
            contextData["mcs.sdk4.uid"] = user?.ssoId
        } else {
            contextData["mcs.sdk4.loginstatus"] = "false"
            contextData["mcs.sdk4.loginsource"] = "NA"
            contextData["mcs.sdk4.uid"] = "User not Logged-in"
            contextData["mcs.sdk4.ssoid"] = ContextKeys.ssoId
        }

        // These three keys are set whatever the login state is.
        contextData["mcs.sdk4.lotameid"] = "NA"
        contextData["mcs.sdk4.mobiledeviceid"] = ContextKeys.deviceId
        contextData["s.visitorNamespace"] = "Northwind"
    }

    private fun pageViewMetaData(payload: PageViewPayload): Map<String, String?> {
        val data = hashMapOf<String, String?>()
        // Order matters here: the mapped omniture keys go in first, so the fixed keys below and
        // the user keys from mapUserData overwrite any keys with the same name.
        data.putAll(OmnitureMapper.mapOmniture(payload.response?.omniture))
        data["mcs.sdk4.previouspage"] = payload.previousPage
        data["mcs.sdk4.cpv"] = "true"
        mapUserData(payload.user, data)
        return data
    }

    private fun sectionMediaMetaData(payload: PlaybackPayload): Map<String, String> {
        // Yields an empty map when there is no response or when getVideo finds nothing for
        // mediaId.
        val video = payload.response?.let { getVideo(it, payload.mediaId) }
        return video?.let { OmnitureMapper.mapOmniture(it) } ?: mapOf()
    }

    private fun trackComplete() {
        mediaTracker?.trackEvent("complete", null, null, false)
    }

    private fun trackPause() {
        mediaTracker?.trackEvent("pause", null, null, false)
    }

    private fun trackPlay() {
        mediaTracker?.trackEvent("play", null, null, false)
    }

    private fun trackSeekEnd() {
        val info = hashMapOf<String, Any>()
        mediaTracker?.trackSessionEvent(10, info)
    }

    private fun trackSeekStart() {
        val info = hashMapOf<String, Any>()
        mediaTracker?.trackSessionEvent(9, info)
    }

    private fun trackSessionEnd() {
        mediaTracker?.trackEvent("sessionend", null, null, false)
    }

    private fun trackSessionStart(payload: PlaybackPayload, event: SessionStartEvent) {
        // Closes any session still open on the previous tracker before that tracker is replaced
        // below; if there is no tracker yet, this does nothing.
        trackSessionEnd()

        SessionTimer(1)

        // The same id goes into the request event and onto the local tracker, so the two refer to
        // one tracker.
        val trackerId = MediaTrackerImpl.generateId()

        val configurationContextData: HashMap<String, Any> = hashMapOf()
        val requestEventData: HashMap<String, Any> = hashMapOf()
        requestEventData["trackerid"] = trackerId
        requestEventData["event.param"] = configurationContextData

        val trackerRequestEvent = AdobeEvent.Builder(
            "Media::CreateTrackerRequest",
            "com.adobe.eventType.media",
            "com.adobe.eventsource.media.requesttracker",
            null
        ).setEventData(requestEventData).build()
        // The tracker-request event is dispatched before the local tracker is built and stored.
        AppInitializer.dispatchEvent(trackerRequestEvent)

        LogConfig.debug("Media", "MediaTracker", "create - Tracker request event was sent to event hub.")
        val tracker = MediaTrackerImpl()
        tracker.trackerId = trackerId
        tracker.sessionId = MediaTrackerImpl.generateId()
        tracker.isEnabled = false
        this.mediaTracker = tracker

        val metaData = hashMapOf<String, String?>()

        val response = payload.response
        val mediaId = payload.mediaId
        val omnitureData = response?.omniture

        val resMap = hashMapOf<String, String>()
        // Only omniture keys found in OmnitureMapper.pageKeys survive, renamed and with their
        // values passed through convertValue; unknown keys are dropped.
        omnitureData?.forEach { (key, value) ->
            val mappedKey = OmnitureMapper.pageKeys[key]
            if (mappedKey == null) return@forEach
            val mappedValue = OmnitureMapper.convertValue(value)
            resMap[mappedKey] = mappedValue
        }

        // The merge order decides collisions. Page-key data goes in first, then the media id, then
        // either the section video data (NORMAL type) or the secondary response's omniture, then
        // the previous page and the view flag, and finally the user data, each overwriting earlier
        // keys of the same name.
        metaData.putAll(resMap)
        metaData["mcs.sdk4.mediaid"] = mediaId
        metaData.putAll(if (event.type == MediaEventType.NORMAL)sectionMediaMetaData(payload) else OmnitureMapper.mapOmniture(payload.secondaryResponse?.omniture))
        metaData["mcs.sdk4.previouspage"] = payload.previousPage
        metaData["a.media.view"] = "true"
        mapUserData(payload.user, metaData)

        // The player name is read from the merged metadata and sent as a configuration update
        // before the session starts; it is null if no mapped source supplied mcs.sdk4.mediaplayer.
        val value = hashMapOf<String, Any?>("media.playerName" to metaData["mcs.sdk4.mediaplayer"])
        updateConfiguration(value)

        val mediaName = metaData["mcs.sdk4.mediatitle"] ?: ""
        // A missing duration falls back to "0.0" and unparsable text such as "n/a" also gives 0.0,
        // while "125.5" gives 125.5.
        val mediaLength = (metaData["mcs.sdk4.mediaduration"] ?: "0.0").toDoubleOrNull() ?: 0.0

        val mediaInfo = MediaObject.create(
            mediaId,
            mediaName,
            event.type.name,
            1,
            mediaLength,
            false,
            250L,
            false
        )

        // If MediaObject.create returns null, the error is logged and the session still starts
        // with an empty media map.
        val mediaHashMap = if (mediaInfo != null) {
            hashMapOf<String, Any>(
                "media.id" to mediaInfo.id,
                "media.name" to mediaInfo.name,
                "media.streamtype" to mediaInfo.streamType,
                "media.type" to if (mediaInfo.type == 1) "video" else "audio",
                "media.length" to mediaInfo.length,
                "media.resumed" to mediaInfo.resumed,
                "media.prerollwaitingtime" to mediaInfo.prerollWaitingTime
            )
        } else {
            LogConfig.error("Media", "MediaObject", "createTracker - Error creating media object")
            hashMapOf()
        }

        // The session start carries the media info and metadata, and a play event is sent right
        // after it.
        mediaTracker?.trackEvent("sessionstart", mediaHashMap, metaData, false)
        mediaTracker?.trackEvent("play", null, null, false)
    }

    private fun updateLivePlayHead(payload: PlaybackPayload, event: PlayHeadEvent) {
    }

    override fun onPause() {
        super.onPause()
        val metaData = hashMapOf<String, Any>("action" to "pause")
        val event = AdobeEvent.Builder(
            "Lifecycle Pause",
            "com.adobe.eventType.generic.lifecycle",
            "com.adobe.eventSource.requestContent",
            null
        ).setEventData(metaData).build()
        AppInitializer.dispatchEvent(event)
    }

    override fun onResume(application: Application) {
        super.onResume(application)
        // The application is set again before the resume event is dispatched.
        AppInitializer.setApplication(application)

        val action = "start"
        val data = hashMapOf<String, Any?>(
            "action" to action,
            "additionalcontextdata" to null
        )
        val event = AdobeEvent.Builder(
            "Lifecycle Resume",
            "com.adobe.eventType.generic.lifecycle",
            "com.adobe.eventSource.requestContent",
            null
        ).setEventData(data).build()
        AppInitializer.dispatchEvent(event)
    }

    override fun sendAction(payload: ActionPayload) {
        val response = payload.response
        val contextdata = hashMapOf<String, String?>()
        val action = payload.action

        when (action) {
            is ClickActionPayload -> {
                // The secondary response's omniture takes precedence; only without it is the video
                // looked up in the main response by mediaId.
                val data =
                    payload.secondaryResponse?.omniture ?: getVideo(response, action.mediaId)
                contextdata["mcs.sdk4.server"] = "acme Android"
                contextdata["mcs.sdk4.clickedlinkcount"] = "true"
                contextdata["mcs.sdk4.actionname"] = action.actionName
                contextdata["mcs.sdk4.mediatitle"] = getMediaTitle(data)
                contextdata["mcs.sdk4.mediaplayer"] = getMediaPlayer(data)
                contextdata["mcs.sdk4.mediaseriesname"] = getMediaSeriesName(data)
                contextdata["mcs.sdk4.mediainfo"] = getMediaInfo(data)

                // Runs after the click keys are set, so the login keys come from the user's token
                // rather than from the click data.
                mapUserData(payload.user, contextdata)
            }

            is LoginActionPayload -> {
                when (val loginState = action.state) {
                    is LoggedInState -> {
                        contextdata["mcs.sdk4.loginsuccess"] = "true"
                        contextdata["mcs.sdk4.loginstatus"] = "true"
                        contextdata["mcs.sdk4.uid"] = loginState.user.id
                        contextdata["mcs.sdk4.auth0id"] = loginState.user.auth0Id
                        contextdata["mcs.sdk4.loginsource"] = loginState.user.socialProvider
                        contextdata["mcs.sdk4.usertype"] = "Free"
                        // The ssoid here comes from ContextKeys, not from the logged-in user.
                        contextdata["mcs.sdk4.ssoid"] = ContextKeys.ssoId
                    }
                    is LoggedOutState -> {
                        contextdata["mcs.sdk4.logoutsuccess"] = "true"
                        contextdata["mcs.sdk4.loginstatus"] = "false"
                    }
                }
                contextdata["mcs.sdk4.actionname"] = action.actionName

                val data = response?.omniture

                val resMap = hashMapOf<String, String>()

                // Only keys listed in OmnitureMapper.actionKeys are kept, and they are added after
                // the login keys, so mapped values overwrite any login keys with the same name.
                data?.forEach { (key, value) ->
                    val mappedKey = OmnitureMapper.actionKeys[key]
                    if (mappedKey == null) return@forEach
                    val mappedValue = OmnitureMapper.convertValue(value)
                    resMap [mappedKey.toString()] = mappedValue
                }

                contextdata.putAll(resMap)
            }

            is AgeCheckActionPayload -> {
                // The age check sends fixed values only, with no user or response data.
                contextdata["mcs.sdk4.actionname"] = "age_check_popup_view"
                contextdata["mcs.sdk4.featuredcontent"] = "age check popup - acme"
                contextdata["mcs.sdk4.server"] = "acme Android TV"
                contextdata["mcs.sdk4.site"] = "acme"
                contextdata["mcs.sdk4.sitesection"] = "sg:acme:androidtv"
                contextdata["mcs.sdk4.division"] = "sg"
                contextdata["mcs.sdk4.featuredevent"] = "true"
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // The action label becomes the event's action, or "" when label() is null, and the context
        // data travels under "contextdata".
        val event = AdobeEvent.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent",
            null
        ).setEventData(
            hashMapOf(
                "action" to action.label().orEmpty(),
                "contextdata" to contextdata
            )
        ).build()
        AppInitializer.dispatchEvent(event)
    }

    override fun trackError(errorId: String?) {
        // A null id sends nothing, and without a media tracker the error is dropped as well.
        if (errorId == null) return
        mediaTracker?.trackEvent("error", hashMapOf("error.id" to errorId), null, false)
    }

    override fun trackState(payload: PageViewPayload) {
        val state = payload.state
        // The state falls back to an empty string when the payload has none.
        val contextData = pageViewMetaData(payload)
        val event = AdobeEvent.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent",
            null
        ).setEventData(
            hashMapOf(
                "state" to state.orEmpty(),
                "contextdata" to contextData
            )
        ).build()
        AppInitializer.dispatchEvent(event)
    }

    override fun trackVideoEvent(payload: PlaybackPayload) {
        val event = payload.event

        // The playhead position goes to the current tracker before the event is handled; for a
        // SessionStartEvent that is the previous session's tracker, or no tracker at all on the
        // first session.
        mediaTracker?.trackEvent(
            "playheadupdate",
            hashMapOf("time.playhead" to event.playheadPosition()),
            null,
            false
        )

        // Event types not matched here throw NoWhenBranchMatchedException instead of being
        // ignored.
        when (event) {
            is SessionStartEvent -> trackSessionStart(payload, event)
            is PlayEvent -> trackPlay()
            is PauseEvent -> trackPause()
            is PlayHeadEvent -> updateLivePlayHead(payload, event)
            is SeekStartEvent -> trackSeekStart()
            is SeekEndEvent -> trackSeekEnd()
            is SessionEndEvent -> trackSessionEnd()
            is CompleteEvent -> trackComplete()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The caller's map is nested under "config.update" in a configuration event; trackSessionStart
     * uses this to set media.playerName.
     */
    override fun updateConfiguration(contextData: HashMap<String, Any?>) {
        val event = AdobeEvent.Builder(
            "Configuration Update",
            "com.adobe.eventType.configuration",
            "com.adobe.eventSource.requestContent",
            null
        ).setEventData(hashMapOf("config.update" to contextData)).build()
        AppInitializer.dispatchEvent(event)
    }
}
