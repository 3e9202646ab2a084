/*
 * Connects a shared analytics interactor to a set of SDK trackers (Adobe, GfK, Omny, comScore,
 * Lotame) and forwards app events to it. Construction runs initialize from the init block. It
 * fetches the interactor, configures it with the trackers whose SDK flag is on, and applies an
 * action event config taken from the cache or the bundled asset. It then fetches a remote config
 * on an IO coroutine and caches it only after the interactor accepts it. Every public tracking
 * method delegates through a null-safe call, so events are silently dropped while the interactor
 * is null.
 */
package com.zennoren.analytics.kmp

import sg.valnedor.domain.adobe.PlayerName
import sg.valnedor.domain.model.events.DetailPageEvent
import sg.valnedor.domain.model.events.PageEvent
import sg.valnedor.domain.model.events.SectionPageEvent
import sg.valnedor.domain.model.events.LanvoBexPageEvent
import java.util.Locale
import adobe.analytics.AbstractAdobeTracker
import adobe.analytics.AdobeActionParams
import adobe.analytics.AdobeConfig
import adobe.analytics.AdobeMediaParams
import adobe.analytics.AdobePageParams
import analytics.AnalyticsConfig
import analytics.GlobalUserData
import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobileServices
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.zennoren.analytics.SettingsContentObserver
import com.zennoren.analytics.impl.LotameTracker
import com.zennoren.analytics.impl.OmnyTracker
import com.zennoren.content.model.SDKConfigType
import com.zennoren.di.App
import com.zennoren.security.NativeConstant
import com.zennoren.util.isSdkEnabled
import com.comscore.PublisherConfiguration
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.gfk.s2s.s2sagent.S2SAgent
import comscore.ComScoreConfig
import comscore.ComScoreMediaParams
import comscore.ComScoreMediaTracker
import device.DeviceNameProvider
import analytics2.AnalyticsEventProvider
import analytics2.PhotoEvent
import app.analytics.gfk.GfkConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.SharedLogger
import app.session.SessionStore
import sg.valnedor.domain.adobe.MediaType
import sg.valnedor.domain.comscore.ComScoreContentType
import sg.valnedor.domain.model.AnalyticsEnvironment
import sg.valnedor.domain.model.LoginSourceEnum
import sg.valnedor.domain.model.ProjectName
import sg.valnedor.domain.model.events.MediaEvent
import sg.valnedor.kotlinsharelogic.KotlinSharedInteractor
import sg.valnedor.shared.analytics.KotlinAnalyticsInteractor
import tracker.Tracker
import app.util.getPlatformPrefix
import app.util.reportException


/**
 * Maps each [PlayerName] to its Adobe player type and version string.
 */
fun buildAdobePlayerVersionMap(
    brightcoveVersion: String,
    radioVersion: String,
    podcastVersion: String,
    ttsVersion: String,
): Map<PlayerName, String> = mapOf(
    PlayerName.BRIGHTCOVE_PLAYER to "brightcoveplayer_$brightcoveVersion",
    PlayerName.RADIO_PLAYER to "tritonplayer_$radioVersion",
    PlayerName.PODCAST_PLAYER to "nativeplayer_$podcastVersion",
    PlayerName.TTS_PLAYER to "beyondwordsplayer_$ttsVersion"
)

// TODAY site identifiers are reported as "cna".
fun normalizeTodaySite(site: String?): String? {
    // Matching lowercases with Locale.ROOT, so "TODAY" and "Cna_Today" both become "cna". Any
    // other value, including null, is returned unchanged with its original case.
    return when (site?.lowercase(Locale.ROOT)) {
        "today", "cna_today" -> "cna"
        else -> site
    }
}

/**
 * Returns the same instance when the site needs no change. Otherwise it rebuilds the event as the
 * same known subtype, with the new site and the other fields copied. Subtypes not listed in the
 * when are returned untouched.
 */
fun normalizeTodaySite(event: PageEvent): PageEvent {
    val normalizedSite = normalizeTodaySite(event.site)
    // A null site gives back null, so this returns early. The null check also narrows
    // normalizedSite to a non-null String for the constructors below. For example, site "today"
    // continues with "cna", while site "cna" returns the original event.
    if (normalizedSite == event.site || normalizedSite == null) return event

    return when (event) {
        is SectionPageEvent -> SectionPageEvent(event.uuid, event.path, site = normalizedSite).apply {
            customData = event.customData
        }
        is DetailPageEvent -> DetailPageEvent(
            id = event.id,
            uuid = event.uuid,
            path = event.path,
            site = normalizedSite,
            queryParams = event.queryParams,
        ).apply {
            customData = event.customData
        }
        is LanvoBexPageEvent -> LanvoBexPageEvent(
            event.uuid,
            event.path,
            event.clickedButton,
            event.buttonClicked,
            normalizedSite,
        )
        else -> event
    }
}

private const val MEDIA_ID = "ZennoRenAndroid"


class KMPAnalyticsManager(
    val application: Application,
    @App private val sharedPreferences: SharedPreferences,
    private val actionEventConfigLoader: ActionEventConfigLoader,
    private val omnyTracker: OmnyTracker,
    private val lotameTracker: LotameTracker,
){

    /**
     * Only read by the volume listener. Because the call is null-safe, volume changes are ignored
     * while no agent is set.
     */
    private var agent: S2SAgent? = null

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later launches
     * still run. Dispatchers.IO keeps the remote config fetch off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var analytics: KotlinAnalyticsInteractor? = null
    /**
     * Callbacks are delivered through a Handler on the main looper. Each reported volume is
     * forwarded to agent as a decimal string.
     */
    private val settingsContentObserver: SettingsContentObserver =
        SettingsContentObserver(
            application,
            Handler(Looper.getMainLooper()),
            object : SettingsContentObserver.OnAudioStreamChangedListener {
                override fun onAudioStreamVolumeChanged(volume: Int) {
                    agent?.volume(volume.toString())
                }
            },
        )

    /**
     * Each flag is computed once, on first access, and then fixed for the manager's lifetime. The
     * first read happens in setupAnalytics when trackers are chosen, and isAdobeEnabled is checked
     * again in the Adobe tracker's initialize.
     */
    private val isAdobeEnabled by lazy {
        application.applicationContext.isSdkEnabled(SDKConfigType.ADOBE)
    }
    private val isGfkEnabled by lazy {
        application.applicationContext.isSdkEnabled(SDKConfigType.GFK)
    }
    private val isOmnyEnabled by lazy {
        application.applicationContext.isSdkEnabled(SDKConfigType.OMNY_STUDIO)
    }
    private val isComscoreEnabled by lazy {
        application.applicationContext.isSdkEnabled(SDKConfigType.COMSCORE)
    }
    private val isLotameEnabled by lazy {
        application.applicationContext.isSdkEnabled(SDKConfigType.LOTAME)
    }

    private val adobeConfig =
        AdobeConfig(
            playerVersion =
                buildAdobePlayerVersionMap(
                    brightcoveVersion = "10.2.3",
                    radioVersion = "3.5.0.457",
                    podcastVersion = "1.4.1",
                    ttsVersion = "0.1.13",
                ),
        )

    /**
     * Turns the shared Adobe parameter objects into Adobe Mobile SDK calls. The media tracker is
     * created lazily, on the first media event that touches it.
     */
    private val adobeTracker: AbstractAdobeTracker =
        object : AbstractAdobeTracker(adobeConfig) {
            private val mediaTracker by lazy {
                Media.createTracker()
            }

            // Podcast, radio and TTS are reported as Audio. Every other MediaType is reported as
            // Video.
            private fun getMediaType(type: MediaType): com.adobe.marketing.mobile.Media.MediaType =
                when (type) {
                    MediaType.PODCAST, MediaType.RADIO, MediaType.TTS -> com.adobe.marketing.mobile.Media.MediaType.Audio
                    else -> com.adobe.marketing.mobile.Media.MediaType.Video
                }

            override fun initialize(isDebug: Boolean) {
                if (!isDebug || !isAdobeEnabled) {
                    println("Adobe tracker disabled")
                    return
                }
                // The application is handed to MobileCore before any extension is registered and
                // before start is called.
                MobileCore.setApplication(application)
                try {
                    MobileServices.registerExtension()
                    Analytics.registerExtension()
                    UserProfile.registerExtension()
                    com.adobe.marketing.mobile.Media.registerExtension()
                    Identity.registerExtension()
                    Lifecycle.registerExtension()
                    Signal.registerExtension()
                    // Inside the start callback, the SDK is configured with the app ID and
                    // lifecycle tracking begins. The Experience Cloud ID arrives asynchronously
                    // and is stored under "cna_adobe_tracking_id", so that key stays unset until
                    // the callback fires.
                    MobileCore.start {
                        MobileCore.configureWithAppID(NativeConstant.adobeAppId)
                        MobileCore.lifecycleStart(null)

                        Identity.getExperienceCloudId { adobeTrackingIdentifer ->
                            sharedPreferences
                                .edit()
                                .putString("cna_adobe_tracking_id", adobeTrackingIdentifer)
                                .apply()
                        }
                    }
                } catch (e: Exception) {
                    // A failure in registration or start is reported rather than rethrown, so the
                    // caller continues without the Adobe SDK running.
                    reportException(e)
                }
            }

            override fun trackAdobeActionEvent(params: AdobeActionParams) {
                MobileCore.trackAction(params.actionName, params.contextData)
            }

            override fun trackAdobeMediaEvent(params: AdobeMediaParams) {
                println("🎬 Adobe Media Event Tracked:")
                println("   - Type: ${params.type}")
                println("   - Media Info: ${params.mediaInfo}")

                // Each shared media event type maps to one media tracker call. Types with no
                // branch here are ignored.
                when (params.type) {
                    MediaEvent.Type.SESSION_START -> {
                        // mediaId is used both as the media name and as the media id.
                        val info =
                            Media.createMediaObject(
                                params.mediaInfo.mediaId,
                                params.mediaInfo.mediaId,
                                params.mediaInfo.mediaLength,
                                params.mediaInfo.mediaContentType,
                                getMediaType(params.mediaInfo.mediaType),
                            )
                        mediaTracker.trackSessionStart(info, params.contextData)
                        // A QoE object with every value set to zero is attached right after the
                        // session starts.
                        mediaTracker.updateQoEObject(Media.createQoEObject(0, 0.0,0.0,0))
                    }

                    MediaEvent.Type.PLAY -> {
                        mediaTracker.trackPlay()
                    }

                    MediaEvent.Type.PROGRESS -> {
                        // PROGRESS only moves the playhead, to params.currentPosition. It records
                        // no event of its own.
                        mediaTracker.updateCurrentPlayhead(params.currentPosition)
                    }

                    MediaEvent.Type.PAUSE -> {
                        mediaTracker.trackPause()
                    }

                    MediaEvent.Type.COMPLETE -> {
                        mediaTracker.trackComplete()
                    }

                    MediaEvent.Type.SESSION_END -> {
                        mediaTracker.trackSessionEnd()
                    }

                    MediaEvent.Type.SEEK_START -> mediaTracker.trackEvent(com.adobe.marketing.mobile.Media.Event.SeekStart, null, null)
                    MediaEvent.Type.SEEK_COMPLETE -> mediaTracker.trackEvent(com.adobe.marketing.mobile.Media.Event.SeekComplete, null, null)
                    else -> Unit
                }
            }

            override fun trackAdobePageEvent(params: AdobePageParams) {
                println("Adobe Page Event Tracked:")
                println("   - Page Name: ${params.pageName}")
                println("   - Context Data: ${params.contextData}")
                SessionStore.apply {
                    sessionToken = params.contextData?.get("mcs.sdk4.sitesection")
                    userName = params.contextData?.get("mcs.sdk4.pageurl")
                }

                MobileCore.trackState(params.pageName, params.contextData)
            }

            override fun updateAdobeConfig(configMap: Map<String, String>) {
                println("\u2699\uFE0F Adobe Config Updated: $configMap")
                MobileCore.updateConfiguration(configMap)
            }
        }

    /**
     * Resolved once, at construction.
     */
    private val deviceName = DeviceNameProvider.getDeviceName(application)

    /**
     * Falls back to manufacturer and model when no device name is available. For example,
     * manufacturer "Google" and model "Pixel 7" give "Google-Pixel 7".
     */
    var deviceModel = if(deviceName.isNullOrBlank()){
        Build.MANUFACTURER + "-" + Build.MODEL
    }else{
        deviceName
    }

    var osVersion = "Android " + Build.VERSION.RELEASE

    var appVersion = "4.4.9(249)"

    /**
     * Built from the current values of deviceModel, osVersion and appVersion. Reassigning those
     * vars later does not change the strings this config already holds.
     */
    val gfkConfig =
        GfkConfig(
            appName = "NewsApp",
            deviceModel = deviceModel,
            osVersion = osVersion,
            appVersion = appVersion,
        )
    private val gfkTracker = KMPGfkTracker(this, gfkConfig)
    private val COMSCORE_MEDIA_PLAYER_NAME = "BrightCove"
    val comScoreTracker =
        object : ComScoreMediaTracker(ComScoreConfig(appName = "NewsApp")) {
            private var streamingAnalytics: StreamingAnalytics? = null

            // Maps each content type to the integer code passed to ContentMetadata.mediaType. The
            // when covers all three enum values without an else, so a new value would stop this
            // from compiling.
            private fun getContentType(type: ComScoreContentType): Int =
                when (type) {
                    ComScoreContentType.LIVE -> 113
                    ComScoreContentType.SHORT_FORM_ON_DEMAND -> 111
                    ComScoreContentType.LONG_FORM_ON_DEMAND -> 112
                }

            override fun initialize(isDebug: Boolean) {
                if (!isDebug) {
                    println("\uD83D\uDCC8 ComScore tracker disabled")
                    return
                }
                // Adds a publisher client and enables implementation validation mode before
                // starting comScore Analytics with the application.
                PublisherConfiguration
                    .Builder()
                    .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                    .build()
                    .also { com.comscore.Analytics.getConfiguration().addClient(it) }
                com.comscore.Analytics
                    .getConfiguration()
                    .enableImplementationValidationMode()
                com.comscore.Analytics.start(application)
                // streamingAnalytics stays null until this assignment runs. Until then, every
                // media event below is a no-op through the null-safe calls.
                streamingAnalytics =
                    StreamingAnalytics()
                        .apply {
                            setProjectId("YOUR_COMSCORE_PUBLISHER_ID")
                            // Media player name reported to ComScore
                            setMediaPlayerName(COMSCORE_MEDIA_PLAYER_NAME)
                            // Manual integration version number (major.minor.patch)
                            setMediaPlayerVersion("10.2.3")
                        }
                println("\uD83D\uDCC8 ComScore tracker enabled")
            }

            override fun trackComScoreMediaEvent(params: ComScoreMediaParams) {
                when (params.type) {
                    MediaEvent.Type.SESSION_START -> {
                        // Each session start creates a fresh playback session. Metadata is set
                        // only when params.metadata is non-null. The episode, season, station and
                        // network fields always receive comScoreConfig.unknownLabel.
                        streamingAnalytics?.apply {
                            createPlaybackSession()
                            params.metadata?.let { metadata ->
                                setMetadata(
                                    ContentMetadata
                                        .Builder()
                                        .mediaType(getContentType(metadata.contentType))
                                        .uniqueId(metadata.uniqueId)
                                        .length(metadata.durationMs)
                                        .dictionaryClassificationC3(metadata.dictionaryClassificationC3)
                                        .dictionaryClassificationC4(metadata.dictionaryClassificationC4)
                                        .dictionaryClassificationC6(metadata.dictionaryClassificationC6)
                                        .programTitle(metadata.title)
                                        .genreName(metadata.genreName)
                                        .episodeTitle(
                                            comScoreConfig.unknownLabel,
                                        ).episodeNumber(comScoreConfig.unknownLabel)
                                        .episodeSeasonNumber(comScoreConfig.unknownLabel)
                                        .stationTitle(comScoreConfig.unknownLabel)
                                        .networkAffiliate(comScoreConfig.unknownLabel)
                                        .publisherName(metadata.publisherName)
                                        .classifyAsCompleteEpisode(metadata.classifyAsCompleteEpisode)
                                        .build(),
                                )
                            }
                        }
                    }

                    MediaEvent.Type.PLAY -> streamingAnalytics?.notifyPlay()
                    // PAUSE and MEDIA_STOP both map to a pause notification.
                    MediaEvent.Type.PAUSE, MediaEvent.Type.MEDIA_STOP -> streamingAnalytics?.notifyPause()
                    // SESSION_END, COMPLETE and MEDIA_CLOSE all end playback. Any other type
                    // returns without a call.
                    MediaEvent.Type.SESSION_END, MediaEvent.Type.COMPLETE, MediaEvent.Type.MEDIA_CLOSE -> streamingAnalytics?.notifyEnd()
                    else -> return
                }
            }
        }

    /**
     * Placed after every tracker property, because Kotlin runs initializers in declaration order.
     * This way adobeTracker, gfkTracker and comScoreTracker already exist when setupAnalytics
     * reads them.
     */
    init {
        initialize(application)
    }

    // Analytics interactor functions
    fun getAdvertisementFlow() = analytics?.getAdvertisementDataFlow()

    /**
     * Returns null when the interactor was not obtained.
     */
    fun getGlobalUserData() = analytics?.getGlobalUserData()

    fun setGlobalUserData(globalUserData: GlobalUserData) {
        analytics?.setGlobalUserData(globalUserData)
    }

    fun setUserLogin(ssoId: String, auth0Id: String, meId: String, loginSourceEnum: LoginSourceEnum) {
        analytics?.login(ssoId, auth0Id, meId, loginSourceEnum)
    }

    fun setUserSignOut() {
        analytics?.logout()
    }

    fun trackAction(actionEvent: AnalyticsEventProvider) {
        analytics?.trackAction(actionEvent)
    }

    fun trackMediaEvent(mediaEvent: MediaEvent, currentPosition: Long) {
        analytics?.trackMediaEvent(mediaEvent, currentPosition)
    }

    fun trackPageEvent(params: PageEvent) {
        // The event is normalized first, so a site of "today" or "cna_today" reaches the
        // interactor as "cna".
        analytics?.trackPageEvent(normalizeTodaySite(params))
    }

    fun trackPhotoEvent(photoEvent: PhotoEvent) {
        analytics?.trackPhotoEvent(photoEvent)
    }

    fun updatePlatformName(name: String) {
        analytics?.updatePlatformName(name)
    }

    // Volume observer
    fun unregisterVolumeObserver() {
        application.contentResolver.unregisterContentObserver(settingsContentObserver)
    }

    /**
     * The cached config takes precedence over the bundled asset, and the loader has already
     * checked both for the featureEvents key. For example, a cached value of "{}" fails that
     * check, so the bundled asset is used instead.
     */
    private fun applyInitialActionEventConfig() {
        val configString = actionEventConfigLoader.readCachedConfig()
            ?: actionEventConfigLoader.readBundledConfig()

        if (configString == null) {
            SharedLogger.info("No valid action event config available at startup")
            return
        }

        // Comparing with true turns a null interactor into false, and that case is logged the same
        // way as a rejected config.
        val loaded = analytics?.loadActionEventConfig(configString) == true
        if (loaded) {
            SharedLogger.info("Loading initial event config")
        } else {
            SharedLogger.info("Failed to apply initial action event config")
        }
    }

    /**
     * The shared interactor's context is set before the analytics interactor is requested, and
     * trackers are configured only after that.
     */
    private fun initialize(application: Application) {
        KotlinSharedInteractor.setContext(application)
        analytics = KotlinSharedInteractor.getAnalyticsInteractor()
        setupAnalytics(application)
    }

    /**
     * Launched on the IO scope, so construction does not wait for the network. A later successful
     * fetch replaces the startup config while the manager runs.
     */
    private fun refreshActionEventConfigAsync() {
        scope.launch {
            refreshActionEventConfig()
        }
    }

    private suspend fun refreshActionEventConfig() {
        // Returns when the fetch fails, the response is unsuccessful, or the body lacks the
        // featureEvents key.
        val remoteConfig = actionEventConfigLoader.fetchRemoteConfig() ?: return
        val loaded = analytics?.loadActionEventConfig(remoteConfig) == true
        // The remote config is cached only after the interactor accepts it. A rejected payload
        // therefore never overwrites the cache that the next startup reads first.
        if (!loaded) return
        actionEventConfigLoader.cacheConfig(remoteConfig)
    }

    private fun setupAnalytics(application: Application) {
        // Trackers are added in a fixed order, and only when their SDK flag is enabled. When every
        // flag is off, the interactor is configured with an empty list.
        val trackers = mutableListOf<Tracker>()
        if (isAdobeEnabled) trackers.add(adobeTracker)
        if (isGfkEnabled) trackers.add(gfkTracker)
        if (isOmnyEnabled) trackers.add(omnyTracker)
        if (isComscoreEnabled) trackers.add(comScoreTracker)
        if (isLotameEnabled) trackers.add(lotameTracker)

        val ENVIRONMENT = AnalyticsEnvironment.PROD
        val config =
            AnalyticsConfig(
                projectName = ProjectName.CNA,
                platformName = application.getPlatformPrefix(),
                environment = ENVIRONMENT,
            )

        // Configuration happens first. The cached or bundled config is then applied synchronously,
        // before the remote refresh starts, so the remote result is always applied after the local
        // one.
        analytics?.configure(config, trackers)
        applyInitialActionEventConfig()
        refreshActionEventConfigAsync()
    }
}
