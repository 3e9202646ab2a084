package com.zennoren.analytics.impl

import android.content.Context
import app.util.getPlatformPrefix
import app.util.reportException
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.zennoren.content.model.analytics.AnalyticsPodcast
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.SessionStartEvent
import com.zennoren.onboarding.repository.OnboardingRepository
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AdobeRepositoryImpl(
    val context: Context,
    private val onboardingRepository: OnboardingRepository,
) {

    companion object {
        /**
         * This lives in the companion object, so every instance reads and writes the same flag.
         */
        var isSessionActive: Boolean = false
    }

    /**
     * One tracker is created per instance when it is constructed and reused for all media events
     * from it.
     */
    private val mediaTracker: MediaTracker = Media.createTracker()
    private val personalisationActionList = listOf(
        "homepage customization_save button_click-",
        "homepage customization_reset button_click-",
        "homepage customization_customize button_click-",
        "homepage customization_customize button_click-",
    )
    private val fastActionList = listOf(
        "fast_article_share",
        "fast article_full story button_click",
        "fast article_play video button_click_brightcove",
        "fast article_play video button_click_youtube",
        "fast article_categories button_click",
        "fast article_expand button_click",
        "fast article_like button_click",
        "fast article_unlike button_click",
    )
    private val mcActionList = listOf(
        "cna_AllDelete Inbox",
        "cna_MultipleDelete  Inbox",
        "cna_SingleDelete Inbox",
    )

    private val gameActionlist = listOf(
        "start",
        "complete",
        "exit",
    )

    /**
     * Builds "cna_<platform prefix>_brightcoveplayer", with the prefix resolved from the context
     * on each call.
     */
    private fun brightCovePlayer() = "cna_${getPlatformPrefix(context)}_brightcoveplayer"

    /**
     * For example, frameNumber "3" and action "next" give "visualstoryframe_3 button_click-next".
     */
    private fun createLanvoBexFrameViewAction(frameNumber: String, action: String) =
        "visualstoryframe_$frameNumber button_click-$action"

    // Reads the advertising id on the IO dispatcher; yields null when the lookup fails.
    fun getAdvertisingIdAsync(): Deferred<String?> = CoroutineScope(Dispatchers.IO).async {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (ex: Exception) {
            // The failure is reported before null is returned, so callers only see a missing id,
            // never the exception.
            reportException(ex)
            null
        }
    }

    /**
     * A null lotameId yields an empty map. The map is mutable so callers can add further context
     * entries.
     */
    private fun getAnalyticsToolsContextDataMap(lotameId: String?): MutableMap<String, String> {
        val analyticsDataMap = mutableMapOf<String, String>()
        lotameId?.let { analyticsDataMap["mcs.sdk4.lotameid"] = it }
        return analyticsDataMap
    }

    private fun getArticleContextData(
        omniture: ArticleAnalyticsResponse.Omniture, previousPage: String,
        contentId: String?, contentTitle: String?,
    ): Map<out String, String?> {
        val naString = "NA"
        val articleDetailsContextData = mutableMapOf<String, String?>()
        articleDetailsContextData["mcs.sdk4.uuid"] = omniture.uuid ?: naString
        articleDetailsContextData["mcs.sdk4.custompagename"] =
            omniture.customPageName ?: naString
        articleDetailsContextData["mcs.sdk4.previouspage"] = previousPage
        articleDetailsContextData["mcs.sdk4.sitelanguage"] =
            omniture.siteLanguage ?: naString
        articleDetailsContextData["mcs.sdk4.contenttype"] =
            omniture.contentType ?: naString
        // contentId is stored as given and may be null. Most other fields fall back to "NA"
        // instead.
        articleDetailsContextData["mcs.sdk4.contentid"] = contentId
        // The omniture content name takes precedence over the caller's title, which is used only
        // when that name is missing.
        articleDetailsContextData["mcs.sdk4.contenttitle"] =
            omniture.contentName ?: contentTitle
        articleDetailsContextData["mcs.sdk4.contentpublishdate"] =
            omniture.contentPublishDate ?: naString
        articleDetailsContextData["mcs.sdk4.pageurl"] = omniture.pageUrl ?: naString
        articleDetailsContextData["mcs.sdk4.sitesection"] =
            omniture.siteSection ?: naString
        articleDetailsContextData["mcs.sdk4.authorname"] =
            omniture.authorName ?: naString
        articleDetailsContextData["mcs.sdk4.channel"] = omniture.channel ?: naString
        articleDetailsContextData["mcs.sdk4.hier1"] = omniture.hier1 ?: naString
        articleDetailsContextData["mcs.sdk4.server"] = omniture.server ?: naString
        articleDetailsContextData["s.visitorNamespace"] =
            omniture.visitorNameSpace ?: naString
        articleDetailsContextData["mcs.sdk4.division"] = omniture.division ?: naString
        articleDetailsContextData["mcs.sdk4.site"] = omniture.site ?: naString
        articleDetailsContextData["mcs.sdk4.subsection"] =
            omniture.subSection ?: naString
        articleDetailsContextData["mcs.sdk4.subsection2"] =
            omniture.subSection2 ?: naString
        articleDetailsContextData["mcs.sdk4.hourofday"] =
            omniture.hourOfDay?: naString
        articleDetailsContextData["mcs.sdk4.dayofweek"] =
            omniture.dayOfWeek ?: naString
        articleDetailsContextData["mcs.sdk4.daytype"] = omniture.dayType ?: naString
        articleDetailsContextData["mcs.sdk4.cpv"] = omniture.cpv ?: naString
        articleDetailsContextData["mcs.sdk4.ciaKeywords"] =
            omniture.ciaKeyword ?: naString
        articleDetailsContextData["mcs.sdk4.cmKeywords"] =
            omniture.cmKeywords ?: naString
        articleDetailsContextData["mcs.sdk4.sponsor"] =
            omniture.sponsorName?: naString
        articleDetailsContextData["mcs.sdk4.pagesection"] = omniture.section ?: naString
        articleDetailsContextData["mcs.sdk4.contentsource"] = omniture.contentSource ?: naString
        articleDetailsContextData["mcs.sdk4.doctype"] = omniture.docType ?: naString

        // The check is case-sensitive. It only adds the inbox internal id when the previous page
        // name contains lowercase "inbox".
        if (previousPage.contains("inbox")) {
            articleDetailsContextData["mcs.sdk4.internalid"] = "Inbox|cna"
        }
        return articleDetailsContextData
    }

    private fun getAudioMediaData(
        event: SessionStartEvent,
        articleDetailsOmniture: ArticleAnalyticsResponse.Omniture?,
        livestreamOmniture: PageAnalyticsResponse.Omniture?,
        podcastOmniture: PageAnalyticsResponse.Omniture?,
        previousPage: String?,
        pageName: String?,
    ): Map<out String, String> {
        val audioTrackerData = mutableMapOf<String, String>()
        // An on-demand podcast is assumed only when the event is not from a landing page and the
        // page name differs from the livestream page name. When both pageName and
        // livestreamOmniture are null the names compare equal, so the livestream branch runs.
        if (event.isFromLandingPage != true && pageName != livestreamOmniture?.pageName) {
            // The generic media context goes in first so the podcast-specific keys set below
            // overwrite any shared keys, such as custompagename and doctype.
            audioTrackerData.putAll(getMediaContextData(event, articleDetailsOmniture, previousPage, pageName))
            // For a playing episode, podcastOmniture values win, then event values, then "NA".
            // Page URL, custom page name and doctype always come from the article omniture.
            if (event.isEpisodePlaying == true) {
                audioTrackerData["mcs.sdk4.mediatitle"] = podcastOmniture?.mediaTitle ?: "cna_${event.mediaTitle}"
                audioTrackerData["mcs.sdk4.mediaduration"] = podcastOmniture?.mediaDuration ?: event.mediaDuration ?: "NA"
                audioTrackerData["mcs.sdk4.mediacategory"] = podcastOmniture?.mediaCategory ?: event.mediaCategory ?: "NA"
                audioTrackerData["mcs.sdk4.houseid"] = event.houseId ?: "NA"
                // When the omniture carries no player name, the podcast player name is used.
                audioTrackerData["mcs.sdk4.mediaplayer"] = podcastOmniture?.mediaPlayer ?: podcastPlayer()
                audioTrackerData["mcs.sdk4.mediacontenttype"] = podcastOmniture?.mediaContentType ?: "cna_Free_Podcast_Podcast"
                audioTrackerData["mcs.sdk4.audiotype"] = podcastOmniture?.audioType ?: event.typeOfContent ?: "NA"
                // The fallback is colon-delimited. For example, mediaId "123" and duration "600"
                // give "cna:123:600:F:Podcast:NA:NA:NA:NA:NA:NA:NA:NA:NA". A null id or duration
                // is interpolated as the text "null".
                audioTrackerData["mcs.sdk4.mediainfo"] = (podcastOmniture?.mediaSource)
                    ?: "cna:${event.mediaId}:${event.mediaDuration}:F:Podcast:NA:NA:NA:NA:NA:NA:NA:NA:NA"
                audioTrackerData["mcs.sdk4.mediapublishdate"] = podcastOmniture?.mediaPublishDate ?: event.mediaPublishDate ?: "NA"
                audioTrackerData["a.media.name"] = podcastOmniture?.mediaTitle ?: event.mediaName ?: "NA"
                audioTrackerData["mcs.sdk4.mediaseriesname"] = podcastOmniture?.mediaSeriesName ?: event.mediaSeriesName ?: "NA"
                audioTrackerData["mcs.sdk4.mediatype"] = podcastOmniture?.mediaType ?: event.mediaType ?: "NA"
                audioTrackerData["mcs.sdk4.mediareferenceid"] = podcastOmniture?.mediaReferenceId ?: event.mediaReferenceId ?: "NA"
                audioTrackerData["mcs.sdk4.masrefid"] = podcastOmniture?.massRefId ?: "NA"
                audioTrackerData["mcs.sdk4.mediaurl"] = podcastOmniture?.mediaUrl ?: event.mediaUrl ?: "NA"
                audioTrackerData["mcs.sdk4.mediaid"] = podcastOmniture?.mediaId ?: event.mediaId ?: "NA"
                audioTrackerData["mcs.sdk4.custompagename"] = articleDetailsOmniture?.customPageName ?: "NA"
                audioTrackerData["mcs.sdk4.pageurlevar"] = articleDetailsOmniture?.pageUrl ?: "NA"
                audioTrackerData["mcs.sdk4.videourl"] = podcastOmniture?.mediaUrl ?: event.mediaUrl ?: "NA"
                audioTrackerData["mcs.sdk4.doctype"] = articleDetailsOmniture?.docType ?: "NA"
            } else if (articleDetailsOmniture?.podcasts is AnalyticsPodcast.PodcastList) {
                // Picks the podcast entry that matches the media being played
                val podcastList =
                    (articleDetailsOmniture.podcasts as AnalyticsPodcast.PodcastList)
                        .value?.find { it.mediaId == event.mediaId }
                // When no list entry matches the event's mediaId, podcastList is null and every
                // field falls back to the event value or its default.
                audioTrackerData["mcs.sdk4.mediatitle"] = podcastList?.mediaTitle ?: "cna_${event.mediaTitle}"
                audioTrackerData["mcs.sdk4.mediaduration"] = podcastList?.mediaDuration ?: event.mediaDuration ?: "NA"
                audioTrackerData["mcs.sdk4.mediacategory"] = podcastList?.mediaCategory ?: event.mediaCategory ?: "NA"
                audioTrackerData["mcs.sdk4.houseid"] = event.houseId ?: "NA"
                audioTrackerData["mcs.sdk4.mediaplayer"] = podcastList?.mediaPlayer ?: podcastPlayer()
                // "cna_Free_Podcast_Podcast" is the content type used when the list entry does not
                // supply one.
                audioTrackerData["mcs.sdk4.mediacontenttype"] = podcastList?.mediaContentType ?: "cna_Free_Podcast_Podcast"
                audioTrackerData["mcs.sdk4.audiotype"] = podcastList?.audioType ?: event.typeOfContent ?: "NA"
                audioTrackerData["mcs.sdk4.mediainfo"] = (podcastList?.mediaSource)
                    ?: "cna:${event.mediaId}:${event.mediaDuration}:F:Podcast:NA:NA:NA:NA:NA:NA:NA:NA:NA"
                audioTrackerData["mcs.sdk4.mediapublishdate"] = podcastList?.mediaPublishDate ?: event.mediaPublishDate ?: "NA"
                audioTrackerData["a.media.name"] = podcastList?.mediaTitle ?: event.mediaName ?: "NA"
                audioTrackerData["mcs.sdk4.mediaseriesname"] = podcastList?.mediaSeriesName ?: event.mediaSeriesName ?: "NA"
                audioTrackerData["mcs.sdk4.mediatype"] = podcastList?.mediaType ?: event.mediaType ?: "NA"
                audioTrackerData["mcs.sdk4.mediareferenceid"] = podcastList?.mediaReferenceId ?: event.mediaReferenceId ?: "NA"
                audioTrackerData["mcs.sdk4.masrefid"] = podcastList?.massRefId ?: "NA"
                audioTrackerData["mcs.sdk4.mediaurl"] = podcastList?.mediaUrl ?: event.mediaUrl  ?: "NA"
                audioTrackerData["mcs.sdk4.mediaid"] = podcastList?.mediaId ?: event.mediaId ?: "NA"
                audioTrackerData["mcs.sdk4.custompagename"] = articleDetailsOmniture.customPageName ?: "NA"
                audioTrackerData["mcs.sdk4.pageurlevar"] = articleDetailsOmniture.pageUrl ?: "NA"
                audioTrackerData["mcs.sdk4.videourl"] = podcastList?.mediaUrl ?: event.mediaUrl ?: "NA"
                audioTrackerData["mcs.sdk4.doctype"] = articleDetailsOmniture.docType ?: "NA"
            }
        } else {
            // Livestream video data is merged second, so its values replace any matching keys from
            // the livestream context data.
            audioTrackerData.putAll(
                getLivestreamMediaContextData(
                    event, livestreamOmniture, previousPage, pageName
                )
            )
            audioTrackerData.putAll(
                getLivestreamVideoData(
                    podcastOmniture, livestreamOmniture, event, "Podcast"
                )
            )
        }
        return audioTrackerData
    }

}
