/*
 * Turns page, media, action and photo events into Adobe parameter objects and hands them to
 * abstract send methods that subclasses implement. Each map method builds a context-data map from
 * AnalyticsData, GlobalUserData and the event's own key-value pairs. Key names are resolved
 * through AdobeConfig overrides before falling back to the enum's key. Page and media mapping
 * share previousPageName: a mapped page event stores its name, and later events report it as the
 * previous page. Media mapping keeps session state (active flag, media info, last position), so a
 * new SESSION_START first closes an open session and play, pause, progress and seek events are
 * dropped while none is open.
 */
package adobe.analytics

import analytics.AnalyticsData
import analytics.AnalyticsParams
import analytics.GlobalUserData
import analytics2.AnalyticsEventProvider
import analytics2.PhotoEvent
import sg.valnedor.domain.ConstantEnum
import sg.valnedor.domain.adobe.AdobeKeysEnum
import sg.valnedor.domain.adobe.MediaType
import sg.valnedor.domain.adobe.PlayerName
import sg.valnedor.domain.model.ProjectName
import sg.valnedor.domain.model.events.MediaEvent
import sg.valnedor.domain.model.events.PageEvent
import sg.valnedor.domain.model.events.LanvoBexPageEvent
import tracker.AnalyticsTracker
import util.toSiteCode

/**
 * Adobe 数据采集核心实现类
 * 字段名、播放器名称与版本可通过 AdobeConfig 覆盖
 */
abstract class AbstractAdobeTracker @JvmOverloads constructor(
    c: AdobeConfig? = null
) : AnalyticsTracker() {

    /**
     * A null constructor argument gives a default AdobeConfig; field, getName and getVersion read
     * their override maps from it.
     */
    private val adobeConfig: AdobeConfig = c ?: AdobeConfig()

    override val trackerProvider: String = "ADOBE"

    /**
     * Empty until the first page event with page-view data is mapped; mapPageEventData writes it,
     * and both page and media mapping read it.
     */
    internal var previousPageName: String = ""
    /**
     * True from SESSION_START until SESSION_END or COMPLETE; while false, the play, pause,
     * progress and seek types map to null.
     */
    internal var isMediaSessionActive: Boolean = false
    /**
     * Snapshot taken at session start, used to emit the closing SESSION_END when another start
     * arrives.
     */
    private var sessionMediaInfo: AdobeMediaInfo? = null
    /**
     * Last known playhead, set at session start and refreshed by in-session events that carry a
     * position.
     */
    private var sessionPosition: Double = 0.0

    private fun appendContentTypeField(
        map: MutableMap<String, String>,
        type: MediaType?
    ) {
        // Only podcast, radio and TTS add a true flag; every other type, including null, leaves
        // the map untouched.
        when (type) {
            MediaType.PODCAST -> map[field(AdobeKeysEnum.PODCAST_AUDIO_PLAY)] = ConstantEnum.TRUE.value
            MediaType.RADIO -> map[field(AdobeKeysEnum.RADIO_PLAY)] = ConstantEnum.TRUE.value
            MediaType.TTS -> map[field(AdobeKeysEnum.TTS_PLAY)] = ConstantEnum.TRUE.value
            else -> {}
        }
    }

    /**
     * The configured name for a key wins; without one the enum's own key is used, so every map key
     * in this class goes through this lookup.
     */
    private fun field(ake: AdobeKeysEnum): String {
        return adobeConfig.fields[ake] ?: ake.key
    }

    private fun getDefaultMediaData(
        event: MediaEvent,
        c: AnalyticsData
    ): Map<String, String> {
        val m = c.adobe?.mediaPlay
        val map = mutableMapOf<String, String>()
        // Fallback fields are built only when mediaPlay holds the error-play key with a value
        // parsing to true; otherwise the map stays empty.
        if (m?.get(field(AdobeKeysEnum.ERROR_PLAY))?.toBoolean() == true) {
            map[field(AdobeKeysEnum.MEDIA_ID)] =
                event.mediaId ?: ConstantEnum.NA.value
            // Site code and media id, padded with NA slots.
            map[field(AdobeKeysEnum.MEDIA_INFO)] = "${event.site.toSiteCode(this.getConfig()?.projectName?.value)}:${event.mediaId}:NA:NA:NA:NA:NA:NA:NA:NA:NA:NA:NA:NA"
            map[field(AdobeKeysEnum.MEDIA_TITLE)] = "${event.site.toSiteCode(this.getConfig()?.projectName?.value)}_${event.mediaTitle}"
            map[field(AdobeKeysEnum.MEDIA_PLAYER)] = getName(
                getPlayerNameForMediaType(
                    event.mediaType
                ), event.site
            )
            appendContentTypeField(
                map,
                event.mediaType
            )
        }
        return map
    }

    private fun getDuration(duration: String?): Double {
        // Blank, null or "0" gives 0. Otherwise a clock string is converted: "1:30" gives 90,
        // "1:02:03" gives 3723. Any other part count is parsed as a plain number, and any parse
        // failure yields 0.0.
        if (duration.isNullOrBlank() || duration == "0") return 0.0
        return try {
            val bits = duration.split(":").map { it.toDouble() }
            when (bits.size) {
                2 -> bits[0] * 60 + bits[1]
                3 -> bits[0] * 3600 + bits[1] * 60 + bits[2]
                else -> duration.toDouble()
            }
        } catch (e: Exception) {
            0.0
        }
    }

    private fun getMediaContentType(type: MediaType): String {
        return when (type) {
            MediaType.PODCAST -> "podcast"
            // Radio and live streams share the "live" content type.
            MediaType.RADIO, MediaType.LIVE -> "live"
            MediaType.TTS -> "aod"
            else -> "vod"
        }
    }

    private fun getMediaInfo(
        c: AnalyticsData,
        event: MediaEvent
    ): AdobeMediaInfo {
        val mediaPlay = c.adobe?.mediaPlay

        val durationSeconds = (mediaPlay?.get(field(AdobeKeysEnum.MEDIA_DURATION)) ?: event.mediaDuration() ?: "0")
            .let {
                try {
                    it.toDouble()
                } catch (e: NumberFormatException) {
                    getDuration(it)
                }
            }

        // Blank titles count as missing, so the order is mediaPlay title, then event title, then a
        // project default.
        var mediaTitle = mediaPlay?.get(field(AdobeKeysEnum.MEDIA_TITLE))?.takeIf { it.isNotBlank() }
        if (mediaTitle == null) {
            mediaTitle = event.mediaTitle?.takeIf { it.isNotBlank() }
        }
        if (mediaTitle == null) {
            mediaTitle = when (this.getConfig()?.projectName) {
                ProjectName.CNA -> ConstantEnum.DEFAULT_MEDIA_TITLE_CNA.value
                else -> ConstantEnum.NA.value
            }
        }

        // Name and title carry the same value; a null media type becomes UNKNOWN, whose content
        // type is "vod", and a null id becomes an empty string.
        return AdobeMediaInfo(
            mediaName = mediaTitle,
            mediaTitle = mediaTitle,
            mediaLength = durationSeconds,
            mediaType = event.mediaType ?: MediaType.UNKNOWN,
            mediaContentType = getMediaContentType(event.mediaType ?: MediaType.UNKNOWN),
            mediaId = event.mediaId ?: "",

        )
    }

    private fun getName(name: PlayerName, site: String?): String {
        val defaultName = when (name) {
            // Each default is site code, platform name and a player suffix joined by underscores,
            // e.g. site code "abc" with platform "android" gives "abc_android_brightcoveplayer".
            PlayerName.BRIGHTCOVE_PLAYER -> "${site.toSiteCode(this.getConfig()?.projectName?.value)}_${this.getConfig()?.platformName}_brightcoveplayer"
            PlayerName.RADIO_PLAYER -> "${site.toSiteCode(this.getConfig()?.projectName?.value)}_${this.getConfig()?.platformName}_radioplayer"
            PlayerName.PODCAST_PLAYER -> "${site.toSiteCode(this.getConfig()?.projectName?.value)}_${this.getConfig()?.platformName}_podcastplayer"
            PlayerName.PHOTO_VIEWER -> "${site.toSiteCode(this.getConfig()?.projectName?.value)}_${this.getConfig()?.platformName}_photoviewer"
            PlayerName.TTS_PLAYER -> "${site.toSiteCode(this.getConfig()?.projectName?.value)}_${this.getConfig()?.platformName}_BeyondWordsPlayer"
        }
        // A configured name replaces the whole default string.
        return adobeConfig.playerName[name] ?: defaultName
    }

    /**
     * Live, unknown and null types all use the Brightcove player name.
     */
    private fun getPlayerNameForMediaType(type: MediaType?): PlayerName {
        return when (type) {
            MediaType.PODCAST -> PlayerName.PODCAST_PLAYER
            MediaType.RADIO -> PlayerName.RADIO_PLAYER
            MediaType.TTS -> PlayerName.TTS_PLAYER
            else -> PlayerName.BRIGHTCOVE_PLAYER
        }
    }

    private fun getVersion(name: PlayerName): String {
        // No configured version gives "", which mapMediaEventData then leaves out of the map.
        return adobeConfig.playerVersion[name] ?: ""
    }

    private fun triggerMediaProgress(
        event: MediaEvent,
        c: AnalyticsData
    ) {
        // Emits an extra PROGRESS event at once through trackMediaEvent; nothing is sent when the
        // event has no position.
        event.currentPosition?.let { pos ->
            trackMediaEvent(
                AdobeMediaParams(
                    type = MediaEvent.Type.PROGRESS,
                    currentPosition = pos.toDouble(),
                    mediaInfo = getMediaInfo(c, event)
                )
            )
        }
    }

    override fun trackActionEvent(params: AnalyticsParams) {
        // Casts without a check, so params of another type throw ClassCastException.
        trackAdobeActionEvent(params as AdobeActionParams)
    }

    override fun trackMediaEvent(params: AnalyticsParams) {
        trackAdobeMediaEvent(params as AdobeMediaParams)
    }

    override fun trackPageEvent(params: AnalyticsParams) {
        trackAdobePageEvent(params as AdobePageParams)
    }

    override fun trackPhotoEvent(params: AnalyticsParams) {
        // Photo events go down the action path with AdobeActionParams.
        trackAdobeActionEvent(params as AdobeActionParams)
    }

    abstract fun trackAdobeActionEvent(params: AdobeActionParams)
    abstract fun trackAdobeMediaEvent(params: AdobeMediaParams)
    abstract fun trackAdobePageEvent(params: AdobePageParams)

    override fun mapActionEventData(
        actionEvent: AnalyticsEventProvider,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData
    ): AdobeActionParams {
        return AdobeActionParams(
            actionName = actionEvent.actionName,
            contextData = actionEvent.buildAnalyticsMap(analyticsData, globalData, actionEvent.contextDataKeys)
        )
    }

    override fun mapMediaEventData(
        mediaEvent: MediaEvent,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData
    ): AdobeMediaParams? {
        val type = mediaEvent.type
        // Only the returned params default to 0.0; the stored session position is handled
        // separately per type.
        val currentPos = mediaEvent.currentPosition ?: 0.0
        val map = mutableMapOf<String, String>()
        val playerName = getPlayerNameForMediaType(mediaEvent.mediaType)

        // 1. 基础参数
        getVersion(playerName).takeIf { it.isNotBlank() }?.let {
            map[field(AdobeKeysEnum.MEDIA_PLAYER_VERSION)] = it
        }
        // Every mapped media event carries the previous page, whatever its type.
        map[field(AdobeKeysEnum.PREVIOUS_PAGE)] = previousPageName

        // 2. 状态机处理
        when (type) {
            MediaEvent.Type.SESSION_START -> {
                // An open session is closed first with its stored info and position; the fallback
                // to current info applies only if no snapshot was stored.
                if (isMediaSessionActive) {
                    trackMediaEvent(
                        AdobeMediaParams(
                            type = MediaEvent.Type.SESSION_END,
                            currentPosition = sessionPosition,
                            mediaInfo = sessionMediaInfo ?: getMediaInfo(analyticsData, mediaEvent)
                        )
                    )
                    isMediaSessionActive = false
                }
                isMediaSessionActive = true
                sessionMediaInfo = getMediaInfo(analyticsData, mediaEvent)
                sessionPosition = currentPos

                val configUpdate = mutableMapOf<String, String>()
                // Player name from mediaPlay, else the computed name; it goes to updateAdobeConfig
                // before this method returns the start params.
                configUpdate[ConstantEnum.DEFAULT_PLAYER_NAME.value] =
                    analyticsData.adobe?.mediaPlay?.get(field(AdobeKeysEnum.MEDIA_PLAYER))
                        ?: getName(playerName, mediaEvent.site)
                updateAdobeConfig(configUpdate)

                // Later puts win: global data, then the error fallback fields, then non-null
                // mediaPlay entries.
                map.putAll(globalData.toAdobeParams())
                map.putAll(getDefaultMediaData(mediaEvent, analyticsData))
                analyticsData.adobe?.mediaPlay?.forEach { (key, value) ->
                    value?.let {
                        map[key] = it
                    }
                }
            }

            MediaEvent.Type.SESSION_END,
            MediaEvent.Type.COMPLETE -> {
                // The flag clears first, so following in-session events map to null until the next
                // start; a final progress still goes out if a position is present.
                isMediaSessionActive = false
                triggerMediaProgress(mediaEvent, analyticsData)
            }

            MediaEvent.Type.PLAY,
            MediaEvent.Type.PAUSE,
            MediaEvent.Type.PROGRESS,
            MediaEvent.Type.SEEK_START,
            MediaEvent.Type.SEEK_COMPLETE -> {
                // Returns null without touching the stored position or sending progress.
                if (!isMediaSessionActive) return null
                // An event without a position keeps the last known value.
                sessionPosition = mediaEvent.currentPosition ?: sessionPosition
                triggerMediaProgress(mediaEvent, analyticsData)
            }

            else -> {}
        }

        // 3. 合并自定义数据
        mediaEvent.keyValuePairs()?.let { map.putAll(it) }

        // Media info is rebuilt from this event rather than the session snapshot; the event's
        // key-value pairs, merged just above, override every earlier entry.
        return AdobeMediaParams(
            type = type,
            currentPosition = currentPos,
            mediaInfo = getMediaInfo(analyticsData, mediaEvent),
            contextData = map
        )
    }

    override fun mapPageEventData(
        pageEvent: PageEvent,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData
    ): AdobePageParams? {
        // Without page-view data nothing is mapped and previousPageName is left unchanged.
        val pageView = analyticsData.adobe?.pageView ?: return null
        val map = mutableMapOf<String, String>()
        val pageName = pageView[field(AdobeKeysEnum.CUSTOM_PAGE_NAME)] ?: ConstantEnum.NA.value

        // 1. 基础数据
        pageView.forEach { (k, v) ->
            v?.let { map[k] = it }
        }

        // 2. LanvoBex 特殊处理
        (pageEvent as? LanvoBexPageEvent)?.let {
            // Action fields are added only when the event records a button click.
            if (it.clickedButton) {
                map[field(AdobeKeysEnum.ACTION_NAME)] = it.trackingLabel
                map[field(AdobeKeysEnum.CLICKED_LINK_COUNT)] = ConstantEnum.TRUE.value
            }
        }

        // 3. 合并自定义数据
        pageEvent.keyValuePairs()
            ?.let { map.putAll(it) }

        // 4. 补全全局数据
        map.putAll(globalData.toAdobeParams())
        // Written after global data, so it overrides any global entry with the same key.
        map[field(AdobeKeysEnum.PREVIOUS_PAGE)] = previousPageName

        // Updated only after the map is built, so this event reports the page before it.
        previousPageName = pageName
        return AdobePageParams(pageName, map)
    }

    override fun mapPhotoEventData(
        photoEvent: PhotoEvent,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData
    ): AdobeActionParams {
        val map = mutableMapOf<String, String>()
        val photoList = analyticsData.adobe?.photos
        // First photo whose media-id entry equals the event's id.
        val photo = photoList?.find {
            photoEvent.mediaId == it[field(AdobeKeysEnum.MEDIA_ID)]
        }

        // Precedence rises in order: mediaPlay, matched photo, event pairs, then global data.
        analyticsData.adobe?.mediaPlay?.forEach { (key, value) -> value?.let { map[key] = it } }
        if (photo != null) {
            photo.forEach { (key, value) -> value?.let { map[key] = it } }
        }

        photoEvent.keyValuePairs()?.let { map.putAll(it) }
        map.putAll(globalData.toAdobeParams())

        // A missing project name is passed as "" here, where other methods pass null.
        val projectCode = photoEvent.site.toSiteCode(this.getConfig()?.projectName?.value ?: "")
        val actionName = "photo click- $projectCode"

        // With no matching photo, fallback media fields are written last and override any earlier
        // values under the same keys.
        if (photo == null) {
            val photoMediaId = photoEvent.mediaId
            map[field(AdobeKeysEnum.MEDIA_ID)] = photoMediaId
            map[field(AdobeKeysEnum.MEDIA_INFO)] = "$projectCode:$photoMediaId:NA:NA:NA:NA:NA:NA:NA:NA:NA:NA:NA:NA"
            map[field(AdobeKeysEnum.MEDIA_TITLE)] = "${projectCode}_${photoEvent.mediaTitle}"
            map[field(AdobeKeysEnum.MEDIA_PLAYER)] = "${projectCode}_${this.getConfig()?.platformName ?: ""}_photoviewer"
            map[field(AdobeKeysEnum.PHOTO_VIEW)] = ConstantEnum.TRUE.value
            map[field(AdobeKeysEnum.MEDIA_TYPE)] = "errorMedia"
        }

        return AdobeActionParams(actionName = actionName, contextData = map)
    }

    /**
     * Receives configuration values such as the default player name.
     */
    abstract fun updateAdobeConfig(map: Map<String, String>)
}
