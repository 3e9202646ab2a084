package com.zennoren.analytics.impl

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import com.zennoren.content.model.Profile
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.MediaCloseEvent
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.MediaPlayEvent
import com.zennoren.content.model.analytics.MediaProgressEvent
import com.zennoren.content.model.analytics.MediaViewEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.SeekCompletedEvent
import com.zennoren.content.model.analytics.SeekStartEvent
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.content.model.analytics.SessionPauseEvent
import com.zennoren.content.model.analytics.SessionStartEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdobeRepositoryImpl {

    private val mediaTracker: MediaTracker? = null

    private fun trackMediaEvent(
        event: MediaEvent,
        articleResponse: ArticleAnalyticsResponse?,
        photoMediaPageResponse: PageAnalyticsResponse?,
        parentResponse: PageAnalyticsResponse?,
        profile: Profile?, config: Map<String, Any?>,
        pageName: String
    ) {

        val me_id = profile?.id
        // A missing or null config entry becomes the literal string "null" here, not null.
        val lotameId = config["LOTAME_ID"].toString()
        val language = config["language"].toString()
        val uuid = config["me-id"].toString()

        // Extract omniture data
        val articlePageOmniture = articleResponse?.omniture
        val photoOmniture = photoMediaPageResponse?.omniture

        when (event) {
            is SessionStartEvent -> {
                // End any existing session before starting a new one
                if (isSessionActive) {
                    mediaTracker?.f()
                    isSessionActive = false
                }

                val formattedDuration = try {
                    val mediaDura = parentResponse?.omniture?.mediaDuration
                    mediaDura?.toDouble() ?: event.mediaDuration?.toDouble()
                } catch (e: NumberFormatException) {
                    getDuration(event.mediaDuration)
                }

                val data: MutableMap<String, String> = mutableMapOf()
                data.putAll(getUserContextDataMap(me_id, uuid, profile))
                data.putAll(getAnalyticsToolsContextDataMap(lotameId))

                event.railName?.let {
                    data["mcs.sdk4.railname"] = it
                }

                // Only a true flag is sent, so this value is always "true".
                if (event.loopCounter == true) {
                    data["mcs.sdk4.loopcounter"] = event.loopCounter.toString()
                }

                when (event.mediaType) {
                    "Video" -> data.putAll(
                        getVideoMediaData(
                            event,
                            articlePageOmniture,
                            language,
                            photoOmniture,
                            parentResponse?.omniture,
                            pageName
                        )
                    )

                    "Radio" -> data.putAll(
                        getRadioAudioMediaData(
                            event,
                            parentResponse?.omniture,
                            photoMediaPageResponse?.omniture,
                            language,
                            pageName
                        )
                    )

                    "TTS" -> data.putAll(
                        getTTSMediaData(
                            event,
                            articlePageOmniture,
                            language,
                            pageName
                        )
                    )

                    else -> data.putAll(
                        getAudioMediaData(
                            event,
                            articlePageOmniture,
                            photoOmniture,
                            parentResponse?.omniture,
                            language,
                            pageName
                        )
                    )
                }

                // The map is read in the completion handler, not inside the launch, so it runs
                // once the advertising ID step ends, whether that step succeeded, threw or was
                // cancelled. If the ID fetch fails, the session still starts, just without
                // mcs.sdk4.mobiledeviceid. The handler runs on whichever thread completes the job.
                CoroutineScope(Dispatchers.Default).launch {
                    // Fetch advertising ID asynchronously
                    val advertisingIdDeferred = getAdvertisingIdAsync()
                    val aid = advertisingIdDeferred.await()
                    if (!aid.isNullOrBlank()) {
                        data["mcs.sdk4.mobiledeviceid"] = aid
                    }
                }.invokeOnCompletion { t ->
                    val division: String =
                        if (pageName == photoOmniture?.pageName) (photoOmniture?.division
                            ?: "NA") else if (articleResponse != null) articleResponse.omniture?.division
                            ?: "NA" else "NA"

                    // Uses the photo page's division when pageName matches that page. Otherwise it
                    // uses the article's division, and "NA" when neither applies.
                    data["mcs.sdk4.division"] = division

                    // Prefers a title already placed in data by the media-type helper above. Falls
                    // back to the event title, then "NA".
                    val mediaName = data["mcs.sdk4.mediatitle"] ?: (event.mediaTitle ?: "NA")
                    val mediaId = data["mcs.sdk4.mediatitle"] ?: (event.mediaTitle ?: "NA")

                    // Radio maps to "radio", TTS to "aod", Podcast to "podcast" and anything else
                    // to "vod". Podcast, TTS and Radio are Audio; every other type is Video.
                    val configInfo = Media.a(
                        mediaName,  // Media name
                        mediaId,    // Media ID
                        formattedDuration ?: 0.0, // Duration (if available)
                        when (event.mediaType) {
                            "Radio" -> "radio"
                            "TTS" -> "aod"
                            "Podcast" -> "podcast"
                            else -> "vod"
                        },
                        @Suppress("KotlinConstantConditions")
                        if ((event.mediaType != "Podcast") && (event.mediaType != "TTS") && (event.mediaType != "Radio"))
                            Media.MediaType.Video
                        else Media.MediaType.Audio
                    )

                    // May carry a null player name when no helper set mcs.sdk4.mediaplayer.
                    val config =
                        mapOf(
                            "media.playerName" to data["mcs.sdk4.mediaplayer"],
                        )
                    MobileCore.p(config)

                    mediaTracker?.g(configInfo, data)

                    val sqosInfo = Media.b(
                        0L, 0.0, 0.0, 0L
                    )
                    mediaTracker?.i(sqosInfo)
                    mediaTracker?.e() // Start Play
                    mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)

                    isSessionActive = true
                }
            }

            is MediaProgressEvent -> mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)

            is SessionEndEvent -> {
                mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.f()
                isSessionActive = false
            }

            is SeekStartEvent -> {
                mediaTracker?.h(
                    event.currentPosition?.toDouble() ?: 0.0
                )
                mediaTracker?.c(Media.Event.SeekStart, null, null)
            }

            is SeekCompletedEvent -> {
                mediaTracker?.h(
                    event.currentPosition?.toDouble() ?: 0.0
                )
                mediaTracker?.c(Media.Event.SeekComplete, null, null)
            }

            is SessionPauseEvent -> {
                mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.d()
            }

            is MediaPlayEvent -> {
                mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.e()
            }

            is MediaCloseEvent -> {
                mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
                // Cleared before b(), so the flag is reset even if that call throws.
                isSessionActive = false
                mediaTracker?.b()
            }

            is MediaViewEvent -> {
                // A tracker separate from mediaTracker is created for each view event.
                val adobeMediaTracker = Media.c()
                val configInfo = Media.a(
                    event.mediaName ?: "NA",
                    event.mediaId ?: "NA",
                    0.0, // Duration (if available)
                    if (event.mediaType == "Podcast") "podcast" else "vod",
                    if (event.mediaType == "Podcast") Media.MediaType.Audio else Media.MediaType.Video
                )
                val data: MutableMap<String, String> = mutableMapOf()
                data.putAll(getUserContextDataMap(me_id, uuid, profile))
                data.putAll(getAnalyticsToolsContextDataMap(lotameId))
                data.putAll(getPhotoMediaData(articlePageOmniture, event, language, pageName))

                CoroutineScope(Dispatchers.Default).launch {
                    // Fetch advertising ID asynchronously
                    val advertisingIdDeferred = getAdvertisingIdAsync()
                    val aid = advertisingIdDeferred.await()
                    if (!aid.isNullOrBlank()) {
                        data["mcs.sdk4.mobiledeviceid"] = aid
                    }

                    // Computed after the advertising ID await, inside the same coroutine, so it is
                    // in data before either branch below sends it.
                    val division: String =
                        if (pageName == photoOmniture?.pageName) (photoOmniture?.division ?: "NA") else if (articleResponse != null) articleResponse.omniture?.division
                            ?: "NA" else "NA"
                    data["mcs.sdk4.division"] = division

                    // Any type containing "photo" (case-insensitive) is sent as a "photo_clicks"
                    // action, and the per-view tracker is left unused.
                    if (event.mediaType?.contains("photo", true) == true) {
                        MobileCore.n("photo_clicks", data)
                    } else {
                        adobeMediaTracker.g(configInfo, data)
                        // Waits one second on the same coroutine before calling b() on the tracker
                        // created for this view.
                        delay(1000)
                        adobeMediaTracker.b()
                    }
                }
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Kept in the companion, so one flag is shared by every instance. At session start it is
         * set only inside the completion handler, so a second SessionStartEvent arriving before
         * that handler runs still sees false.
         */
        private var isSessionActive = false
    }

}
