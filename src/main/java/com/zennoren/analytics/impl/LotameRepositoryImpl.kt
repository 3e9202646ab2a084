/*
 * Sends analytics through two CrowdControl instances. One collects seg values for articles,
 * horoscopes, pages and media events. The other is read only by getLotameId to get a profile id,
 * which is cached in shared preferences. Each article, horoscope and page method adds the device
 * brand and app version, then its own values, then calls k. Media events take the same path
 * through trackMediaActionEvent, using the lists built by the toSeg extensions below. parse takes
 * the pid out of the JSON response and caches the audience abbreviations.
 */
package com.zennoren.analytics.impl

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.domain.AnalyticsEvent
import com.zennoren.content.model.Profile
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.MediaCloseEvent
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.MediaStopEvent
import com.zennoren.content.model.analytics.MediaViewEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.content.model.analytics.SessionStartEvent
import com.zennoren.di.App
import com.zennoren.util.isSDKEnabled
import com.google.gson.Gson
import com.lotame.android.CrowdControl
import extensions.getMobileType
import extensions.record
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Repository Implementation
 */
internal class LotameRepositoryImpl(
    val context: Context,
    @App private val sharedPreferences: SharedPreferences,
    val gson: Gson
) : AnalyticsManager() {
    /**
     * Receives every seg value from the tracking methods; the audience instance below is used only
     * in getLotameId.
     */
    private var crowdControl: CrowdControl =
        CrowdControl(context, 5226, CrowdControl.Protocol.HTTPS)
    private val crowdControlAudience: CrowdControl =
        CrowdControl(context, 5225, CrowdControl.Protocol.HTTPS)

    /**
     * B is called on both instances once at construction, so it comes before any tracking call or
     * id lookup.
     */
    init {
        crowdControl.B()
        crowdControlAudience.B()
    }

    /**
     * Every tracking path calls this first, so each batch before k carries the brand and app
     * version. These entries use "key = value" with spaces, unlike the colon-separated media
     * entries.
     */
    private fun addDeviceTrackInfo() {
        crowdControl.h(SEG, "$DEVICE_BRAND = ${Build.MANUFACTURER}")
        crowdControl.h(SEG, "$DEVICE_APP_VERSION = 4.4.6")
    }

    /**
     * The language entry is added ahead of the event's own list; an empty language still adds
     * "ContentLanguage:cna:".
     */
    private fun trackMediaActionEvent(language: String, segList: List<String>) {
        addDeviceTrackInfo()
        crowdControl.h(SEG, "ContentLanguage:cna:$language")
        segList.forEach {
            crowdControl.h(SEG, it)
        }
        crowdControl.k()
    }

    /**
     * Starts from the cached LOTAME_ID, or empty when there is none. It refreshes the id only when
     * the audience instance's u check passes and the Lotame SDK is enabled in preferences;
     * otherwise the cached value is returned unchanged.
     */
    fun getLotameId(): String {
        var lotameId = sharedPreferences.getString("LOTAME_ID", "")

        if (crowdControlAudience.u() && isSDKEnabled(
                sharedPreferences, SDKConfigType.LOTAME, gson
            )
        ) {
            // Waits at most 1000 ms. A null result keeps the cached id, while any non-null
            // response is parsed and stored even when parse returns an empty string.
            crowdControlAudience.n(
                1000, TimeUnit.MILLISECONDS
            )?.let {
                lotameId = parse(it)

                // update
                sharedPreferences.edit().putString(
                    "LOTAME_ID",
                    lotameId
                ).apply()
            }
        }

        // getString can return null, so this always returns a non-null string.
        return lotameId ?: ""
    }

    /**
     * Expects Profile.pid, with optional Profile.Audiences.Audience[].abbr. A missing Profile or
     * pid, an empty pid, or malformed JSON all give an empty string.
     */
    fun parse(responseString: String): String {
        try {
            val obj = JSONObject(responseString)
            if (obj.has("Profile")) {
                val profile = obj.getJSONObject("Profile")
                if (profile.has("pid")) {
                    val pid = profile.getString("pid")
                    val segments = ArrayList<String>()
                    if (profile.has("Audiences")) {
                        val audiences = profile.getJSONObject("Audiences")
                        if (audiences.has("Audience")) {
                            val multiple = audiences.getJSONArray("Audience")
                            var abbrString = ""
                            for (i in 0 until multiple.length()) {
                                val `object` = multiple.getJSONObject(i)
                                val segment = `object`.getString("abbr")
                                segments.add(segment)

                                // Each new abbr is put in front, so abbrs a, b, c are saved as
                                // "c,b,a".
                                abbrString = if (abbrString.isNotBlank()) {
                                    `object`.getString("abbr") + "," + abbrString
                                } else {
                                    `object`.getString("abbr")
                                }
                            }
                            // Saved only when an Audience array exists and before the pid is
                            // checked, so it is written even if the method then returns an empty
                            // string.
                            sharedPreferences.edit().putString("LOTAME_ABBR", abbrString).apply()
                        }
                    }
                    if (pid.isNotEmpty()) {
                        return pid
                    }
                }
            }
        } catch (e: JSONException) {
            // The exception is recorded and not rethrown, so the method falls through to the empty
            // result.
            e.record()
        }

        return ""
    }

    override fun trackArticleEvent(
        analyticsResponse: ArticleAnalyticsResponse?,
        analyticsEvent: AnalyticsEvent,
        profile: Profile?,
        mutableMap: Map<String, Any?>,
    ) {
        addDeviceTrackInfo()

        crowdControl.h(SEG, "$ARTICLE_ID = ${analyticsEvent.id}")

        // Response segs are optional; with no response or no lotame block, only the device entries
        // and the article id are added.
        analyticsResponse?.lotame?.seg?.forEach {
            crowdControl.h(SEG, it)
        }

        crowdControl.k()
    }

    override fun trackHoroscopeEvent(
        analyticsResponse: ArticleAnalyticsResponse?,
        profile: Profile?,
        mutableMap: Map<String, Any?>,
    ) {
        addDeviceTrackInfo()

        // A missing id is turned into the text null, giving "horoscope_id = null".
        val horoscopeId = mutableMap["id"]

        crowdControl.h(SEG, "$HOROSCOPE_ID = $horoscopeId")

        analyticsResponse?.lotame?.seg?.forEach {
            crowdControl.h(SEG, it)
        }

        crowdControl.k()
    }

    override fun trackMediaEvent(
        mediaEvent: MediaEvent?,
        analyticsResponse: ArticleAnalyticsResponse?,
        blocksAnalyticsResponse: PageAnalyticsResponse?,
        recommendationAnalyticsResponse: PageAnalyticsResponse?,
        profile: Profile?,
        mutableMap: Map<String, Any?>,
        previousPage: String
    ) {
        // Any value is turned into text; a missing language becomes an empty string.
        val language = mutableMap["language"]?.toString() ?: ""

        val mobileType = getMobileType(context)
        // A null event, or a MediaEvent type not listed here, matches no branch and nothing is
        // sent, not even the device info.
        when (mediaEvent) {
            is SessionStartEvent -> {
                trackMediaActionEvent(language, mediaEvent.toSeg(mobileType))
            }

            is SessionEndEvent -> {
                trackMediaActionEvent(language, mediaEvent.toSeg(mobileType))
            }

            is MediaCloseEvent -> {
                trackMediaActionEvent(language, mediaEvent.toSeg(mobileType))
            }

            is MediaStopEvent -> {
                trackMediaActionEvent(language, mediaEvent.toSeg(mobileType))
            }

            is MediaViewEvent -> {
                trackMediaActionEvent(language, mediaEvent.toSeg(mobileType))
            }
        }
    }

    override fun trackPageEvent(
        analyticsResponse: PageAnalyticsResponse?,
        profile: Profile?,
        mutableMap: Map<String, Any?>,
    ) {
        addDeviceTrackInfo()

        // With no response or no lotame segs, only the device entries are added before k.
        analyticsResponse?.lotame?.seg?.forEach {
            crowdControl.h(SEG, it)
        }

        crowdControl.k()
    }
}

/**
 * Key passed as the first argument of every h call in this file.
 */
const val SEG = "seg"
const val DEVICE_BRAND = "device_brand"
const val DEVICE_APP_VERSION = "device_appversion"
const val ARTICLE_ID = "article_id"
const val HOROSCOPE_ID = "horoscope_id"

/**
 * Appends the shared media entries to the given list and returns that same list. Null media fields
 * become empty text. mediaName is written twice, once as MediaName and once as MediaTitle with a
 * cna_ prefix.
 */
fun populateOtherMediaSeg(
    list: MutableList<String>,
    mediaEvent: MediaEvent,
    mobileType: String
): List<String> {
    list.add("PageName:sg:cna:${mobileType}:${mediaEvent.articleTitle}")
    list.add("DeviceType:cna:$mobileType")
    list.add("MediaType:cna:${mediaEvent.mediaType}")
    list.add("MediaId:${mediaEvent.mediaId ?: ""}")
    list.add("MediaTitle:cna_${mediaEvent.mediaName ?: ""}")
    list.add("MediaName:${mediaEvent.mediaName ?: ""}")
    list.add("MediaPublishDate:${mediaEvent.mediaPublishDate ?: ""}")
    list.add("MediaUrl:${mediaEvent.mediaUrl ?: ""}")
    return list
}

/**
 * Play list: the Event label comes first, then category and duration, then a type entry chosen by
 * mediaType, then the shared entries.
 */
private fun SessionStartEvent.toSeg(mobileType: String): List<String> {
    val segList = arrayListOf<String>()
    segList.add("Event:Play")
    segList.add("MediaCategory:${this.mediaCategory}")
    segList.add("MediaDuration:${this.mediaDuration}")
    // An exact, case-sensitive match; any other value labels the content under AudioType.
    if (this.mediaType == "Video") {
        segList.add("VideoType:${this.typeOfContent}")
    } else {
        segList.add("AudioType:${this.typeOfContent}")
    }
    return populateOtherMediaSeg(segList, this, mobileType)
}

/**
 * Same layout as the play list, labelled Pause.
 */
private fun SessionEndEvent.toSeg(mobileType: String): List<String> {
    val segList = arrayListOf<String>()
    segList.add("Event:Pause")
    segList.add("MediaCategory:${this.mediaCategory}")
    segList.add("MediaDuration:${this.mediaDuration}")
    if (this.mediaType == "Video") {
        segList.add("VideoType:${this.typeOfContent}")
    } else {
        segList.add("AudioType:${this.typeOfContent}")
    }
    return populateOtherMediaSeg(segList, this, mobileType)
}

/**
 * Same layout as the play list, labelled Stop.
 */
private fun MediaStopEvent.toSeg(mobileType: String): List<String> {
    val segList = arrayListOf<String>()
    segList.add("Event:Stop")
    segList.add("MediaCategory:${this.mediaCategory}")
    segList.add("MediaDuration:${this.mediaDuration}")
    if (this.mediaType == "Video") {
        segList.add("VideoType:${this.typeOfContent}")
    } else {
        segList.add("AudioType:${this.typeOfContent}")
    }
    return populateOtherMediaSeg(segList, this, mobileType)
}

/**
 * Same layout as the play list, labelled Close.
 */
private fun MediaCloseEvent.toSeg(mobileType: String): List<String> {
    val segList = arrayListOf<String>()
    segList.add("Event:Close")
    segList.add("MediaCategory:${this.mediaCategory}")
    segList.add("MediaDuration:${this.mediaDuration}")
    if (this.mediaType == "Video") {
        segList.add("VideoType:${this.typeOfContent}")
    } else {
        segList.add("AudioType:${this.typeOfContent}")
    }
    return populateOtherMediaSeg(segList, this, mobileType)
}

/**
 * View entries leave out duration and the video or audio type, keeping only the category before
 * the shared entries.
 */
private fun MediaViewEvent.toSeg(mobileType: String): List<String> {
    val segList = arrayListOf<String>()
    segList.add("Event:View")
    segList.add("MediaCategory:${this.mediaCategory}")
    return populateOtherMediaSeg(segList, this, mobileType)
}
