/*
 * Builds Adobe context-data maps from page, article, data-hub and media analytics responses, adds
 * the signed-in user, Lotame and advertising ids, and sends them with MobileCore.trackState,
 * MobileCore.trackAction or an Adobe Media tracker. Most track methods build their map in the same
 * order: user data from getUserContextDataMap, then the Lotame entry, then a content-specific
 * helper map. They then launch a coroutine that awaits getAdvertisingIdAsync, adds the device id
 * when one is found, and sends. Helper maps with nullable values are merged through the private
 * putAll extension, so null entries never reach Adobe. Media playback shares one tracker per
 * instance and a companion-level session flag, so events are expected as a session start, then
 * playhead, seek, pause or play events, then an end or close.
 */
package com.zennoren.analytics.impl

import android.content.Context
import app.util.getPlatformPrefix
import app.util.isNotNullOrEmpty
import app.util.reportException
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zennoren.analytics.domain.AnalyticsEvent
import com.zennoren.analytics.domain.ShortFormEvent
import com.zennoren.analytics.domain.VerticalVideosEvent
import com.zennoren.content.model.Profile
import com.zennoren.content.model.analytics.AnalyticsMedia
import com.zennoren.content.model.analytics.AnalyticsMediaResponse
import com.zennoren.content.model.analytics.AnalyticsPhotoGallery
import com.zennoren.content.model.analytics.AnalyticsPodcast
import com.zennoren.content.model.analytics.AnalyticsSelriTia
import com.zennoren.content.model.analytics.AnalyticsThumbnailPhoto
import com.zennoren.content.model.analytics.AnalyticsVideo
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.DataHubAnalyticsResponse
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
import com.zennoren.onboarding.repository.OnboardingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// Helpers that turn analytics models into the key/value maps and strings sent to Adobe.
class AdobeRepositoryImpl(
    val context: Context,
    private val onboardingRepository: OnboardingRepository,
) {


    companion object {
        /**
         * Lives in the companion object, so every instance of the class shares it. It becomes true
         * once a session start's completion handler has run. It becomes false after
         * SessionEndEvent or MediaCloseEvent, or when a new SessionStartEvent ends an open
         * session. Only SessionStartEvent reads it, to decide whether to call trackSessionEnd
         * before starting again.
         */
        var isSessionActive: Boolean = false
        /**
         * trackArticleEvent and trackHoroscopeEvent read the Lotame id through this key. The other
         * track methods read the same "LOTAME_ID" text literally, so renaming the constant alone
         * would leave them on the old key.
         */
        const val KEY_LOTAME_ID = "LOTAME_ID"
        /**
         * The metadata entry under this key is passed to getUserContextDataMap as ssoId and
         * becomes mcs.sdk4.ssoid. trackAction, trackMediaEvent, trackPageEvent and
         * trackLanvoBexEvent read the same "me-id" text literally.
         */
        const val KEY_SSOID = "me-id"
        /**
         * trackArticleEvent and trackHoroscopeEvent store the advertising id under this key.
         * trackMediaEvent, trackPageEvent and trackLanvoBexEvent write the same key text directly.
         */
        const val KEY_DEVICE_ID = "mcs.sdk4.mobiledeviceid"
    }

    /**
     * Created once, when the repository is constructed. Every media event except MediaViewEvent
     * goes through it, so a session's start, playhead updates, pauses, seeks and end all reach the
     * same tracker object.
     */
    private val mediaTracker: MediaTracker = Media.createTracker()
    /**
     * trackAction tests this list with exact equality, and only after several earlier branches. An
     * action that also matches an earlier test goes to that branch instead. For example,
     * "vertical-short_share_button-cna" contains "vertical-short_share", so the share branch
     * handles it. Entries must match character for character, including any trailing underscore or
     * space.
     */
    private val personalisationActionList = listOf(
        "homepage customization_save button_click-",
        "homepage customization_reset button_click-",
        "homepage customization_customize button_click-",
        "homepage customization_customize button_click-",
        "vertical-short_video_end-cna",
        "vertical-short_video_impression-cna ",
        "vertical-short_share_button-cna",
        "vertical-short_like_button-cna",
        "vertical-short_unlike_button-cna",
        "vertical-short_single article_back_button-cna",
        "vertical-short_single article_click-cna_",
        "vertical-short_category_tab_click-cna_",
        "vertical-short_following_tab_click-cna_"
    )
    /**
     * trackAction checks this list second, right after mcActionList, and fills the context from
     * the article omniture. The like and unlike entries also add the site and user data.
     */
    private val fastActionList = listOf(
        "fast_article_share",
        "fast article_full story button_click",
        "fast article_play video button_click_brightcove",
        "fast article_play video button_click_youtube",
        "fast article_categories button_click",
        "fast article_expand button_click",
        "fast article_like button_click",
        "fast article_unlike button_click",
        "fast_challenge_question_start-cna",
        "fast_challenge_question_next-cna",
        "fast_challenge_question_view-cna_",
        "fast_brief_more_button_impression-cna",
        "fast_brief_more_button_click-cna",
        "fast_brief_trending article_click-cna_",
        "fast_brief_latest article_click-cna_",
        "fast_brief_article_click-cna_",
        "fast_hub_swipe-cna",
        "fast-to-fastshelf-shelf-exit",
        "fast article_scroll-cna",
        "fast article_related article_click-cna_",
        "fast article_related article_impression-cna_",
        "fast article_back button_click-cna",
        "fast article_impression-cna_",
        "fast article_scroll to top button_click-cna",
        "fast article_progress card_click-cna_",
        "fast article_progress card back button_click",
        "fast article_share button_click-cna",
        "fast article_like button_click",
        "fast article_unlike button_click"
    )
    /**
     * trackAction checks this list first, with exact equality. A match sends page-level fields,
     * plus a delete count when data carries del_msg_count.
     */
    private val mcActionList = listOf(
        "cna_AllDelete Inbox",
        "cna_MultipleDelete  Inbox",
        "cna_SingleDelete Inbox",
        //Status Action Names
        "valnedor_ionews_status_new",
        "valnedor_ionews_status_important",
        "valnedor_ionews_status_updated",
        "valnedor_ionews_status_corrected",
        "valnedor_ionews_status_cut",
        "valnedor_ionews_status_planning",
        "valnedor_ionews_status_embargoed",
        "metadata update article query",
        "metadata update article failed query",
        //Alert Action Names
        "valnedor_push_notification_alert",
    )

    /**
     * Used as substrings inside the games_ branch of trackAction. Any games_ action that contains
     * one of these words loses its entry point, journey start, clicked-link and action-name keys
     * before it is sent.
     */
    private val gameActionlist = listOf(
        "start",
        "complete",
        "exit",
    )

    /**
     * Default player name, built as "cna_" plus the platform prefix plus "_brightcoveplayer". It
     * is used whenever no omniture supplies a mediaPlayer value.
     */
    private fun brightCovePlayer() = "cna_${context.getPlatformPrefix()}_brightcoveplayer"

    /**
     * Used for the lanvobex frame-view action name. A frame number of "2" and an action of
     * "brandA" give "visualstoryframe_2 button_click-brandA".
     */
    private fun createLanvoBexFrameViewAction(frameNumber: String, action: String) =
        "visualstoryframe_$frameNumber button_click-$action"

    // Reads the advertising id on the IO dispatcher; yields null when the lookup fails.
    fun getAdvertisingIdAsync(): Deferred<String?> = CoroutineScope(Dispatchers.IO).async {
        // Each call starts a new coroutine in a fresh IO scope that no lifecycle cancels. The
        // advertising id lookup blocks, so it stays off the caller's thread. Any exception from
        // the lookup is reported and becomes null, so lookup failures reach callers as a null
        // result rather than as an exception from await. Callers skip the device-id key when the
        // result is null or blank.
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (ex: Exception) {
            reportException(ex)
            null
        }
    }

    /**
     * Copies [from] into this map. Entries whose value is null are left out.
     */
    private fun MutableMap<String, String>.putAll(from: Map<out String, String?>) {
        // The map's own putAll needs non-null values, so any call that passes a map with String?
        // values resolves to this extension. For example, getMediaContextData with a null omniture
        // and a null language puts null under mcs.sdk4.sitelanguage, and merging it here leaves
        // that key out entirely.
        from.forEach { (key, value) -> if (value != null) put(key, value) }
    }

    private fun getAnalyticsToolsContextDataMap(lotameId: String?): MutableMap<String, String> {
        // Returns either one entry or an empty map. A null lotameId adds nothing, so the Lotame
        // key is absent rather than "NA".
        val analyticsDataMap = mutableMapOf<String, String>()
        lotameId?.let { analyticsDataMap["mcs.sdk4.lotameid"] = it }
        return analyticsDataMap
    }

    private fun getArticleContextData(
        omniture: ArticleAnalyticsResponse.Omniture, previousPage: String,
        contentId: String?, contentTitle: String?,
    ): Map<out String, String?> {
        // Most fields fall back to "NA". contentid can be null, and so can contenttitle when both
        // the omniture name and the event title are missing. Those nulls are dropped when callers
        // merge through the putAll extension. previouspage is always set from the argument.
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
        articleDetailsContextData["mcs.sdk4.contentid"] = contentId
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

        // This test is case-sensitive: "Inbox" alone does not match. In trackArticleEvent, a
        // non-empty swipeDirection is put after this map, so it replaces this internalid.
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
        // trackMediaEvent calls this for media types other than Video, Radio and TTS. It passes
        // the photo page omniture as livestreamOmniture, the parent omniture as podcastOmniture,
        // its language as previousPage and its pageName as pageName. The article path runs unless
        // the event comes from a landing page or pageName equals the livestream page name. A null
        // livestreamOmniture with a non-null pageName therefore takes the article path.
        val audioTrackerData = mutableMapOf<String, String>()
        if (event.isFromLandingPage != true && pageName != livestreamOmniture?.pageName) {
            // getMediaContextData takes previousPage in its language slot and pageName as the
            // previous page. The site language therefore falls back to whatever the caller passed
            // as previousPage.
            audioTrackerData.putAll(getMediaContextData(event, articleDetailsOmniture, previousPage, pageName))
            // When an episode is playing, each media field prefers the podcast omniture, then the
            // event, then "NA". The page fields custompagename, pageurlevar and doctype come from
            // the article omniture.
            if (event.isEpisodePlaying == true) {
                audioTrackerData["mcs.sdk4.mediatitle"] = podcastOmniture?.mediaTitle ?: "cna_${event.mediaTitle}"
                audioTrackerData["mcs.sdk4.mediaduration"] = podcastOmniture?.mediaDuration ?: event.mediaDuration ?: "NA"
                audioTrackerData["mcs.sdk4.mediacategory"] = podcastOmniture?.mediaCategory ?: event.mediaCategory ?: "NA"
                audioTrackerData["mcs.sdk4.houseid"] = event.houseId ?: "NA"
                audioTrackerData["mcs.sdk4.mediaplayer"] = podcastOmniture?.mediaPlayer ?: podcastPlayer()
                audioTrackerData["mcs.sdk4.mediacontenttype"] = podcastOmniture?.mediaContentType ?: "cna_Free_Podcast_Podcast"
                audioTrackerData["mcs.sdk4.audiotype"] = podcastOmniture?.audioType ?: event.typeOfContent ?: "NA"
                // If no mediaSource is present, the text is built from the event. A mediaId of
                // "p1" and a duration of "300" give "cna:p1:300:F:Podcast" followed by nine ":NA"
                // parts.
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
                // If no podcast in the list has the event's mediaId, podcastList is null and every
                // field falls back to the event, then "NA". The title falls back to "cna_" plus
                // the event title.
                audioTrackerData["mcs.sdk4.mediatitle"] = podcastList?.mediaTitle ?: "cna_${event.mediaTitle}"
                audioTrackerData["mcs.sdk4.mediaduration"] = podcastList?.mediaDuration ?: event.mediaDuration ?: "NA"
                audioTrackerData["mcs.sdk4.mediacategory"] = podcastList?.mediaCategory ?: event.mediaCategory ?: "NA"
                audioTrackerData["mcs.sdk4.houseid"] = event.houseId ?: "NA"
                audioTrackerData["mcs.sdk4.mediaplayer"] = podcastList?.mediaPlayer ?: podcastPlayer()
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
            // Livestream path. The context comes from the livestream omniture. The media fields
            // then come from the podcast omniture with the "Podcast" slug. The second putAll
            // replaces custompagename and pageurlevar with the livestream omniture's values, so a
            // null livestream omniture ends with "NA" there, not the built page name.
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
        // When isEpisodePlaying is not true and the article has no PodcastList, the article path
        // returns only the context keys from getMediaContextData, with no media fields.
        return audioTrackerData
    }

    private fun getMediaContextData(
        event: MediaEvent,
        omniture: ArticleAnalyticsResponse.Omniture?,
        language: String?,
        previousPage: String?,
    ): MutableMap<String, String?> =
        mutableMapOf<String, String?>().apply {
            // language is only the fallback when the omniture has no siteLanguage. The channel
            // falls back to "sg:cna:" plus the platform prefix. With prefix P and a null
            // articleTitle, the fallback page name is "sg:cna:P:NA". sitelanguage and previouspage
            // may be null here and are dropped on merge.
            put("mcs.sdk4.sitelanguage", omniture?.siteLanguage ?: language)
            put("mcs.sdk4.site", omniture?.site ?: "NA")
            put("mcs.sdk4.channel", omniture?.channel ?: "sg:cna:${context.getPlatformPrefix()}")
            // Prefers the omniture's contentId, then the event's articleId. contenttitle is chosen
            // the same way, from contentName or articleTitle.
            put("mcs.sdk4.contentid", omniture?.contentId ?: event.articleId ?: "NA")
            put("mcs.sdk4.contenttitle", omniture?.contentName ?: event.articleTitle ?: "NA")
            put(
                "mcs.sdk4.custompagename",
                omniture?.customPageName
                    ?: "sg:cna:${context.getPlatformPrefix()}:${event.articleTitle ?: "NA"}"
            )
            put("mcs.sdk4.cmKeywords", omniture?.cmKeywords ?: "NA")
            put("mcs.sdk4.ciaKeywords", omniture?.ciaKeyword ?: event.ciaKeyWords ?: "NA")
            put("mcs.sdk4.pageurlevar", omniture?.pageUrl ?: "NA")
            put("mcs.sdk4.contenttype", omniture?.contentType ?: "NA")
            put("mcs.sdk4.doctype", omniture?.docType ?: "NA")
            put("mcs.sdk4.sponsor", omniture?.sponsorName ?: "NA")
            put("mcs.sdk4.sitesection", omniture?.siteSection ?: "NA")
            put("mcs.sdk4.contentsource", omniture?.contentSource ?: "NA")
            put("mcs.sdk4.previouspage", previousPage)
            put("mcs.sdk4.contentpublishdate", omniture?.contentPublishDate ?: "NA")
        }

    private fun getHoroscopeContextData(
        contentId: String?,
        omniture: ArticleAnalyticsResponse.Omniture,
        previousPage: String?,
    ): Map<String, String?> {
        // trackHoroscopeEvent passes an empty string when metadata has no "id", so contentid
        // reaches here non-null from that caller. The three nested fields below carry map text, or
        // "NA" when the omniture holds another subtype of that field.
        return mutableMapOf<String, String?>().apply {
            put("mcs.sdk4.custompagename", omniture.customPageName ?: "NA")
            put("mcs.sdk4.previouspage", previousPage)
            put("mcs.sdk4.contentid", contentId)
            put("mcs.sdk4.sitelanguage", omniture.siteLanguage ?: "NA")
            put("mcs.sdk4.contenttype", omniture.contentType ?: "NA")
            put("mcs.sdk4.pageurl", omniture.pageUrl ?: "NA")
            put("mcs.sdk4.sitesection", omniture.siteSection ?: "NA")
            put("mcs.sdk4.channel", omniture.channel ?: "NA")
            put("mcs.sdk4.hier1", omniture.hier1 ?: "NA")
            put("mcs.sdk4.server", omniture.server ?: "NA")
            put("s.visitorNamespace", omniture.visitorNameSpace ?: "NA")
            put("mcs.sdk4.division", omniture.division ?: "NA")
            put("mcs.sdk4.site", omniture.site ?: "NA")
            put("mcs.sdk4.subsection", omniture.subSection ?: "NA")
            put("mcs.sdk4.subsection1", omniture.subSection1 ?: "NA")
            put("mcs.sdk4.subsection2", omniture.subSection2 ?: "NA")
            put("mcs.sdk4.hourofday", omniture.hourOfDay ?: "NA")
            put("mcs.sdk4.dayofweek", omniture.dayOfWeek ?: "NA")
            put("mcs.sdk4.daytype", omniture.dayType ?: "NA")
            put("mcs.sdk4.cpv", omniture.cpv ?: "NA")
            put("mcs.sdk4.thumbnailurl", omniture.thumbnailUrl ?: "NA")
            // With two gallery photos this becomes text such as
            // "{mcs.sdk4.photo_gallery_photo1={mcs.sdk4.mediaid=…, …},
            // mcs.sdk4.photo_gallery_photo2={…}}". The maps keep insertion order, so photo1 comes
            // first.
            val photoGallery =
                if (omniture.photoGallery is AnalyticsPhotoGallery.PhotoGalleryList)
                    getPhotoGallery(omniture.photoGallery as AnalyticsPhotoGallery.PhotoGalleryList)
                else "NA"
            put("mcs.sdk4.photo_gallery", photoGallery)
            val podcastList =
                if (omniture.podcasts is AnalyticsPodcast.PodcastList)
                    getPodcastList(omniture.podcasts as AnalyticsPodcast.PodcastList)
                else "NA"
            put("mcs.sdk4.podcasts", podcastList)
            val selriTia =
                if (omniture.selriTia is AnalyticsSelriTia.SelriTiaObject)
                    getSelriTia(omniture.selriTia as AnalyticsSelriTia.SelriTiaObject)
                else "NA"
            put("mcs.sdk4.selritia", selriTia)
        }
    }

    private fun getSelriTia(obj: AnalyticsSelriTia.SelriTiaObject): String {
        // A null value sets every key to "NA". The result is one flat map rendered as text,
        // "{mcs.sdk4.mediaid=…, …, mcs.sdk4.mediasource=…}", with no numbering, unlike the gallery
        // and podcast helpers.
        val map = mutableMapOf<String, String?>().apply {
            put("mcs.sdk4.mediaid", obj.value?.mediaId ?: "NA")
            put("mcs.sdk4.mediatitle", obj.value?.mediaTitle ?: "NA")
            put("mcs.sdk4.mediaurl", obj.value?.mediaUrl ?: "NA")
            put("mcs.sdk4.mediatype", obj.value?.mediaType ?: "NA")
            put("mcs.sdk4.mediapublishdate", obj.value?.mediaPublishDate ?: "NA")
            put("mcs.sdk4.mediacontenttype", obj.value?.mediaContentType ?: "NA")
            put("mcs.sdk4.mediacategory", obj.value?.mediaCategory ?: "NA")
            put("mcs.sdk4.mediaseriesname", obj.value?.mediaSeriesName ?: "NA")
            put("mcs.sdk4.mediareferenceid", obj.value?.mediaReferenceId ?: "NA")
            put("mcs.sdk4.masrefid", obj.value?.massRefId ?: "NA")
            put("mcs.sdk4.mediaplayer", obj.value?.mediaPlayer ?: "NA")
            put("mcs.sdk4.mediasource", obj.value?.mediaSource ?: "NA")
        }
        return map.toString()
    }

    // Parses "h:m:s", "m:s" or plain seconds into a number of seconds.
    private fun getDuration(duration: String?): Double {
        // Null, or text without a colon that is not a number, gives 0.0. "h:m:s" and "m:s" are read
        // by position, with hours and minutes as whole numbers and seconds as a decimal, so
        // "1:02:03.5" gives 3600 + 120 + 3.5 = 3723.5 and "2:30" gives 150.0. Parts after the third
        // are ignored, and any of those parts that is not a number throws NumberFormatException.
        return duration?.let {
            if (it.contains(":")) {
                val list = it.split(":")
                if (list.size > 2) {
                    list.first().toInt() * 3600 + list[1].toInt() * 60 + list[2].toDouble()
                } else {
                    list.first().toInt() * 60 + list[1].toDouble()
                }
            } else {
                it.toDoubleOrNull()
            }
        } ?: 0.0
    }

    private fun getLivestreamMediaContextData(
        event: MediaEvent,
        omniture: PageAnalyticsResponse.Omniture?,
        language: String?,
        previousPage: String?,
    ): Map<String, String?> =
        mutableMapOf<String, String?>().apply {
            // Sets a subset of the getMediaContextData keys. It has no contentid, contenttitle,
            // cmKeywords, doctype, sponsor, contentsource or contentpublishdate. ciaKeywords come
            // from the page model's ciaKeywords, then from the event.
            put("mcs.sdk4.sitelanguage", omniture?.siteLanguage ?: language)
            put("mcs.sdk4.site", omniture?.site ?: "NA")
            put("mcs.sdk4.channel", omniture?.channel ?: "sg:cna:${context.getPlatformPrefix()}")
            put(
                "mcs.sdk4.custompagename",
                omniture?.customPageName
                    ?: "sg:cna:${context.getPlatformPrefix()}:${event.articleTitle ?: "NA"}"
            )
            put("mcs.sdk4.ciaKeywords", omniture?.ciaKeywords ?: event.ciaKeyWords ?: "NA")
            put("mcs.sdk4.pageurlevar", omniture?.pageUrl ?: "NA")
            put("mcs.sdk4.contenttype", omniture?.contentType ?: "NA")
            put("mcs.sdk4.sitesection", omniture?.siteSection ?: "NA")
            put("mcs.sdk4.previouspage", previousPage)
        }

    private fun getLivestreamVideoData(
        omniture: PageAnalyticsResponse.Omniture?,
        previousOmniture: PageAnalyticsResponse.Omniture?,
        event: SessionStartEvent,
        middleSlug: String?,
    ): Map<String, String> =
        mutableMapOf<String, String>().apply {
            // The title fallback is "cna" joined to the title with no underscore, so "Live" gives
            // "cnaLive". The content-type fallback joins category and slug, so category "News" and
            // slug "Video" give "cna_Free_News_Video". Page name and URL come from
            // previousOmniture. cmKeywords are added only from cmVideoKeywords.
            put("mcs.sdk4.mediatitle", omniture?.mediaTitle ?: "cna" + event.mediaTitle)
            put("mcs.sdk4.mediaduration", omniture?.mediaDuration ?: event.mediaDuration ?: "NA")
            put("mcs.sdk4.houseid", event.houseId ?: "NA")
            put("mcs.sdk4.mediaplayer", omniture?.mediaPlayer ?: brightCovePlayer())
            put(
                "mcs.sdk4.mediacontenttype",
                omniture?.mediaContentType ?: "cna_Free_${event.mediaCategory}_${middleSlug}"
            )
            put(
                "mcs.sdk4.mediainfo",
                omniture?.mediaInfo
                    ?: "cna:${event.mediaId}:${event.mediaDuration}:F:${event.typeOfContent}:NA:NA:NA:NA:NA:NA:NA:NA:NA"
            )
            put("a.media.name", omniture?.mediaTitle ?: event.mediaName ?: "NA")
            put("mcs.sdk4.mediaseriesname", omniture?.mediaSeriesName ?: event.mediaSeriesName ?: "NA")
            put("mcs.sdk4.mediatype", omniture?.mediaType ?: event.mediaType ?: "NA")
            put("mcs.sdk4.mediareferenceid", omniture?.mediaReferenceId ?: event.mediaReferenceId ?: "NA")
            put("mcs.sdk4.masrefid", omniture?.massRefId ?: "NA")
            put("mcs.sdk4.mediaurl", omniture?.mediaUrl ?: event.mediaUrl ?: "NA")
            put("mcs.sdk4.mediaid", omniture?.mediaId ?: event.mediaId ?: "NA")
            put("mcs.sdk4.custompagename", previousOmniture?.customPageName ?: "NA")
            put("mcs.sdk4.pageurlevar", previousOmniture?.pageUrl ?: "NA")
            put("mcs.sdk4.videourl", omniture?.mediaUrl ?: event.mediaUrl ?: "NA")
            put("a.media.playername", omniture?.mediaPlayer ?: brightCovePlayer())
            put("a.media.view", "true")
            omniture?.cmVideoKeywords?.let { put("mcs.sdk4.cmKeywords", it) }
        }

    private fun getDevelopingStoryContent(fields: Map<String, Any?>): Map<String, String> =
        mutableMapOf<String, String>().apply {
            // The test is on the key's presence. When the key is present, both featuredevent and
            // the featured content text are added; otherwise the map is empty.
            if (fields.containsKey("mcs.sdk4.featuredcontent")) {
                put("mcs.sdk4.featuredevent", "true")
                put("mcs.sdk4.featuredcontent", fields["mcs.sdk4.featuredcontent"].toString())
            }
        }

    private fun getPageContextData(
        omniture: PageAnalyticsResponse.Omniture,
        previousPage: String,
        numberOfInboxMsg: Any?
    ): Map<out String, String> {
        val data = mutableMapOf<String, String>()
        // Unlike most keys, server falls back to "cna" rather than "NA". cpv and visitorNamespace
        // below are fixed values that ignore the omniture.
        data["mcs.sdk4.uuid"] = omniture.uuid ?: "NA"
        data["mcs.sdk4.server"] = omniture.server ?: "cna"
        // The page type is added only when pageName equals "page_not_found", ignoring case. All
        // other pages send no pagetype key.
        if (omniture.pageName?.let {
                it.equals("page_not_found", ignoreCase = true)
            } == true) {
            data["mcs.sdk4.pagetype"] = "Error Page"
        }
        data["mcs.sdk4.custompagename"] = omniture.customPageName ?: "NA"
        data["mcs.sdk4.previouspage"] = previousPage
        data["mcs.sdk4.sitelanguage"] = omniture.siteLanguage ?: "NA"
        data["mcs.sdk4.contenttype"] = omniture.contentType ?: "NA"
        data["mcs.sdk4.channel"] = omniture.channel ?: "NA"
        data["mcs.sdk4.hier1"] = omniture.hier1 ?: "NA"
        data["mcs.sdk4.site"] = omniture.site ?: "NA"
        data["mcs.sdk4.sitesection"] = omniture.siteSection ?: "NA"
        data["mcs.sdk4.hourofday"] = omniture.hourOfDay ?: "NA"
        data["mcs.sdk4.dayofweek"] = omniture.dayOfWeek ?: "NA"
        data["mcs.sdk4.daytype"] = omniture.dayType ?: "NA"
        data["mcs.sdk4.cpv"] = "true"
        data["s.visitorNamespace"] = "valnedor"
        data["mcs.sdk4.subsection"] = omniture.subSection ?: "NA"
        data["mcs.sdk4.subsection2"] = omniture.subSection2 ?: "NA"
        data["mcs.sdk4.subsection3"] = omniture.subSection3 ?: "NA"
        data["mcs.sdk4.pageurl"] = omniture.pageUrl ?: "NA"
        data["mcs.sdk4.ciaKeywords"] = omniture.ciaKeywords ?: "NA"
        data["mcs.sdk4.cmKeywords"] = omniture.cmKeywords ?: "NA"
        // The content block needs a non-null contentId that is not exactly "NA". The comparison is
        // case-sensitive, so "na" still passes. contenttitle and contentname both take
        // contentName.
        if (omniture.contentId != null && !omniture.contentId.equals("NA", ignoreCase = false)) {
            data["mcs.sdk4.contentid"] = omniture.contentId ?: "NA"
            data["mcs.sdk4.contenttitle"] = omniture.contentName ?: "NA"
            data["mcs.sdk4.contentname"] = omniture.contentName ?: "NA"
            data["mcs.sdk4.contentlength"] = omniture.contentLength ?: "NA"
            data["mcs.sdk4.contentpublishdate"] = omniture.contentPublishDate ?: "NA"
            data["mcs.sdk4.contentsource"] = omniture.contentSource ?: "NA"
        }
        // The eleven media keys are added only when the omniture has no pageUrl, and each defaults
        // to "NA". In that same case mcs.sdk4.pageurl above is "NA".
        if (omniture.pageUrl == null) {
            data["mcs.sdk4.mediaid"] = omniture.mediaId ?: "NA"
            data["mcs.sdk4.mediatitle"] = omniture.mediaTitle ?: "NA"
            data["mcs.sdk4.mediaurl"] = omniture.mediaUrl ?: "NA"
            data["mcs.sdk4.mediatype"] = omniture.mediaType ?: "NA"
            data["mcs.sdk4.mediapublishdate"] = omniture.mediaPublishDate ?: "NA"
            data["mcs.sdk4.mediacontenttype"] = omniture.mediaContentType ?: "NA"
            data["mcs.sdk4.mediacategory"] = omniture.mediaCategory ?: "NA"
            data["mcs.sdk4.mediaseriesname"] = omniture.mediaSeriesName ?: "NA"
            data["mcs.sdk4.mediareferenceid"] = omniture.mediaReferenceId ?: "NA"
            data["mcs.sdk4.masrefid"] = omniture.massRefId ?: "NA"
            data["mcs.sdk4.mediaplayer"] = omniture.mediaPlayer ?: "NA"
        }
        data["mcs.sdk4.division"] = omniture.division ?: "NA"
        // Any value type is accepted and sent as text, so 3 becomes "3". A null count adds no key.
        numberOfInboxMsg?.let {
            data["mcs.sdk4.numberofinboxmsg"] = it.toString()
        }
        return data
    }

    /**
     * Flattens gallery entries into a single string of map form, one numbered key per photo
     * (mcs.sdk4.photo_gallery_photo1, ...). A null list yields "{}".
     */
    private fun getPhotoGallery(photoGalleryList: AnalyticsPhotoGallery.PhotoGalleryList): String {
        // Keys are numbered from one by list position, so the third photo is
        // mcs.sdk4.photo_gallery_photo3. Each photo's fields are rendered with map toString.
        val data = mutableMapOf<String, String>()
        photoGalleryList.value?.forEachIndexed { index, it ->
            val photoData = mutableMapOf<String, String>()
            photoData["mcs.sdk4.mediaid"] = it.mediaId ?: "NA"
            photoData["mcs.sdk4.mediatitle"] = it.mediaTitle ?: "NA"
            photoData["mcs.sdk4.mediaurl"] = it.mediaUrl ?: "NA"
            photoData["mcs.sdk4.mediatype"] = it.mediaType ?: "NA"
            photoData["mcs.sdk4.mediapublishdate"] = it.mediaPublishDate ?: "NA"
            photoData["mcs.sdk4.mediacontenttype"] = it.mediaContentType ?: "NA"
            photoData["mcs.sdk4.mediacategory"] = it.mediaCategory ?: "NA"
            photoData["mcs.sdk4.mediaseriesname"] = it.mediaSeriesName ?: "NA"
            photoData["mcs.sdk4.mediareferenceid"] = it.mediaReferenceId ?: "NA"
            photoData["mcs.sdk4.masrefid"] = it.massRefId ?: "NA"
            photoData["mcs.sdk4.mediaplayer"] = it.mediaPlayer ?: "NA"
            data["mcs.sdk4.photo_gallery_photo${index + 1}"] = photoData.toString()
        }
        return data.toString()
    }

    private fun getPhotoMediaData(
        omniture: ArticleAnalyticsResponse.Omniture?,
        event: MediaViewEvent,
        playhead: String,
        eventType: String
    ): Map<out String, String> {
        // trackMediaEvent passes its language as playhead and its pageName as eventType. Both are
        // handed on as getMediaContextData's language and previous-page arguments. The candidate
        // list holds the gallery photos first and the thumbnail last, so a gallery entry wins over
        // the thumbnail when both match.
        val data = mutableMapOf<String, String>()
        data.putAll(getMediaContextData(event, omniture, playhead, eventType))
        val photoList = arrayListOf<AnalyticsMediaResponse>()
        if (omniture?.photoGallery is AnalyticsPhotoGallery.PhotoGalleryList) {
            photoList.addAll((omniture.photoGallery as AnalyticsPhotoGallery.PhotoGalleryList).value.orEmpty())
        }
        if (omniture?.thumbNailPhoto is AnalyticsThumbnailPhoto.ThumbnailPhotoObject) {
            (omniture.thumbNailPhoto as AnalyticsThumbnailPhoto.ThumbnailPhotoObject).value?.let {
                photoList.add(it)
            }
        }
        if (photoList.isNotEmpty()) {
            // Prefer the article's own data for the viewed photo, falling back to the event
            val photo = photoList.firstOrNull {
                // A photo matches on either an equal mediaId or an equal mediaUrl, and the first
                // match in list order is used.
                event.mediaId == it.mediaId || event.mediaUrl == it.mediaUrl
            }
            // If nothing matched, photo is null and each key gets the same value the no-candidates
            // branch below would give.
            data["mcs.sdk4.mediatitle"] = photo?.mediaTitle ?: ("cna_" + event.mediaTitle)
            data["mcs.sdk4.mediacategory"] =
                photo?.mediaCategory ?: event.mediaCategory ?: "NA"
            data["mcs.sdk4.mediaplayer"] = photo?.mediaPlayer ?: photoViewer()
            data["a.media.playername"] = photo?.mediaPlayer ?: photoViewer()
            data["mcs.sdk4.mediacontenttype"] =
                photo?.mediaContentType ?: "cna_Free_Photo_Photo"
            data["mcs.sdk4.mediainfo"] = photo?.mediaInfo
                ?: ("cna:" + event.mediaId + ":0:F:PH:NA:NA:NA:NA:NA:NA:NA:NA:NA")
            data["a.media.name"] = photo?.mediaTitle ?: (event.mediaName ?: "NA")
            data["mcs.sdk4.mediaseriesname"] =
                photo?.mediaSeriesName ?: (event.mediaSeriesName ?: "NA")
            data["mcs.sdk4.mediatype"] = photo?.mediaType ?: (event.mediaType ?: "NA")
            data["mcs.sdk4.masrefid"] = photo?.massRefId ?: "NA"
            data["mcs.sdk4.mediaurl"] = photo?.mediaUrl ?: (event.mediaUrl ?: "NA")
            data["mcs.sdk4.videourl"] = photo?.mediaUrl ?: (event.mediaUrl ?: "NA")
            data["mcs.sdk4.mediaid"] = photo?.mediaId ?: (event.mediaId ?: "NA")
            data["mcs.sdk4.houseid"] = photo?.mediaReferenceId ?: (event.mediaReferenceId ?: "NA")
        } else {
            data["mcs.sdk4.mediatitle"] = "cna_" + event.mediaTitle
            data["mcs.sdk4.mediacategory"] = event.mediaCategory ?: "NA"
            data["mcs.sdk4.mediaplayer"] = photoViewer()
            data["a.media.playername"] = photoViewer()
            data["mcs.sdk4.mediacontenttype"] = "cna_Free_Photo_Photo"
            data["mcs.sdk4.mediainfo"] = "cna:" + event.mediaId + ":0:F:PH:NA:NA:NA:NA:NA:NA:NA:NA:NA"
            data["a.media.name"] = event.mediaName ?: "NA"
            data["mcs.sdk4.mediaseriesname"] = event.mediaSeriesName ?: "NA"
            data["mcs.sdk4.mediatype"] = event.mediaType ?: "NA"
            data["mcs.sdk4.masrefid"] = "NA"
            data["mcs.sdk4.mediaurl"] = event.mediaUrl ?: "NA"
            data["mcs.sdk4.videourl"] = event.mediaUrl ?: "NA"
            data["mcs.sdk4.mediaid"] = event.mediaId ?: "NA"
            data["mcs.sdk4.houseid"] = event.mediaReferenceId ?: "NA"
        }
        return data
    }

    /**
     * Flattens podcast entries into a single string of map form, one numbered key per podcast
     * (mcs.sdk4.podcast1, ...). A null list yields "{}".
     */
    private fun getPodcastList(podcastList: AnalyticsPodcast.PodcastList): String {
        // Same shape as getPhotoGallery, with keys mcs.sdk4.podcast1, podcast2 and so on. Each
        // entry also carries mediaduration and audiotype.
        val data = mutableMapOf<String, String>()
        podcastList.value?.forEachIndexed { index, it ->
            val audioData = mutableMapOf<String, String>()
            audioData["mcs.sdk4.mediaid"] = it.mediaId ?: "NA"
            audioData["mcs.sdk4.mediatitle"] = it.mediaTitle ?: "NA"
            audioData["mcs.sdk4.mediaurl"] = it.mediaUrl ?: "NA"
            audioData["mcs.sdk4.mediatype"] = it.mediaType ?: "NA"
            audioData["mcs.sdk4.mediapublishdate"] = it.mediaPublishDate ?: "NA"
            audioData["mcs.sdk4.mediacontenttype"] = it.mediaContentType ?: "NA"
            audioData["mcs.sdk4.mediacategory"] = it.mediaCategory ?: "NA"
            audioData["mcs.sdk4.mediaseriesname"] = it.mediaSeriesName ?: "NA"
            audioData["mcs.sdk4.mediareferenceid"] = it.mediaReferenceId ?: "NA"
            audioData["mcs.sdk4.masrefid"] = it.massRefId ?: "NA"
            audioData["mcs.sdk4.mediaplayer"] = it.mediaPlayer ?: "NA"
            audioData["mcs.sdk4.mediaduration"] = it.mediaDuration ?: "NA"
            audioData["mcs.sdk4.audiotype"] = it.audioType ?: "NA"
            data["mcs.sdk4.podcast${index + 1}"] = audioData.toString()
        }
        return data.toString()
    }

    private fun getRadioAudioMediaData(
        sessionStartEvent: SessionStartEvent,
        omniture: PageAnalyticsResponse.Omniture?,
        pageOmniture: PageAnalyticsResponse.Omniture?,
        siteLanguageDefault: String?,
        previousPage: String?
    ): Map<out String, String?> {
        // trackMediaEvent passes the parent omniture as omniture, the photo page omniture as
        // pageOmniture, its language as siteLanguageDefault and its pageName as previousPage. The
        // context keys go in first, and the media keys below are added after them.
        val contextData = mutableMapOf<String, String?>()
        contextData.putAll(
            getRadioMediaContextData(
                sessionStartEvent, omniture,
                pageOmniture, siteLanguageDefault, previousPage
            )
        )
        // Durations that are not plain integers are converted by getDuration
        val duration = try {
            sessionStartEvent.mediaDuration?.toInt()
        } catch (e: NumberFormatException) {
            // This runs only when toInt threw, so mediaDuration is non-null here. "1:30" gives 90
            // and "12.5" gives 12. A null duration skips both and stays null.
            getDuration(sessionStartEvent.mediaDuration!!).toInt()
        }
        contextData["mcs.sdk4.mediatitle"] =
            omniture?.mediaTitle ?: "cna_${sessionStartEvent.mediaTitle}"
        // mediaduration comes only from the omniture, never from the event. mediacategory comes
        // only from the event.
        contextData["mcs.sdk4.mediaduration"] = omniture?.mediaDuration ?: "NA"
        contextData["mcs.sdk4.mediacategory"] =
            sessionStartEvent.mediaCategory ?: "NA"
        contextData["mcs.sdk4.houseid"] = sessionStartEvent.houseId ?: "NA"
        // If the omniture names no player, a category equal to "radio" in any case gives the radio
        // player. Any other category, including null, gives the Brightcove player.
        contextData["mcs.sdk4.mediaplayer"] =
            omniture?.mediaPlayer
                ?: if (sessionStartEvent.mediaCategory.equals("radio", ignoreCase = true)) {
                    radioPlayer()
                } else {
                    brightCovePlayer()
                }
        contextData["mcs.sdk4.mediacontenttype"] =
            omniture?.mediaContentType
                ?: "cna_Free_${sessionStartEvent.mediaCategory}_Podcast"
        // The fallback uses the omniture's mediaId and the integer duration from above. An
        // omniture with mediaId "r1" and no mediaInfo, plus an event duration of "1:30", gives
        // "cna:r1:90:F:Podcast" followed by nine ":NA" parts.
        contextData["mcs.sdk4.mediainfo"] =
            omniture?.mediaInfo
                ?: "cna:${omniture?.mediaId}:${duration?.toString()}:F:Podcast:NA:NA:NA:NA:NA:NA:NA:NA:NA"
        contextData["mcs.sdk4.mediapublishdate"] =
            omniture?.mediaPublishDate ?: sessionStartEvent.mediaPublishDate ?: "NA"
        // a.media.name comes only from the omniture title. Without one it is "NA", even when the
        // event has a name.
        contextData["a.media.name"] = omniture?.mediaTitle ?: "NA"
        contextData["mcs.sdk4.mediaseriesname"] =
            omniture?.mediaSeriesName ?: sessionStartEvent.mediaSeriesName ?: "NA"
        contextData["mcs.sdk4.mediatype"] =
            omniture?.mediaType ?: sessionStartEvent.mediaType ?: "NA"
        contextData["mcs.sdk4.mediareferenceid"] =
            omniture?.mediaReferenceId ?: sessionStartEvent.mediaReferenceId ?: "NA"
        contextData["mcs.sdk4.masrefid"] = omniture?.massRefId ?: "NA"
        contextData["mcs.sdk4.mediaurl"] =
            omniture?.mediaUrl ?: sessionStartEvent.mediaUrl ?: "NA"
        contextData["mcs.sdk4.mediaid"] =
            omniture?.mediaId ?: sessionStartEvent.mediaId ?: "NA"
        contextData["mcs.sdk4.videourl"] =
            omniture?.mediaUrl ?: sessionStartEvent.mediaUrl ?: "NA"
        contextData["mcs.sdk4.pageurlevar"] = pageOmniture?.pageUrl ?: "NA"
        contextData["mcs.sdk4.doctype"] = omniture?.docType ?: "NA"
        return contextData
    }

    private fun getRadioMediaContextData(
        mediaEvent: MediaEvent,
        omniture: PageAnalyticsResponse.Omniture?,
        pageOmniture: PageAnalyticsResponse.Omniture?,
        siteLanguageDefault: String?,
        previousPage: String?
    ): Map<out String, String?> {
        val contextData = mutableMapOf<String, String?>()
        // Mixes two sources. sitelanguage, channel and cmKeywords come from the media omniture.
        // site, custompagename, pageurlevar, contenttype and sitesection come from the page
        // omniture.
        contextData["mcs.sdk4.sitelanguage"] =
            omniture?.siteLanguage ?: siteLanguageDefault
        contextData["mcs.sdk4.site"] = pageOmniture?.site ?: "NA"
        contextData["mcs.sdk4.channel"] =
            omniture?.channel ?: "sg:cna:${context.getPlatformPrefix()}"
        contextData["mcs.sdk4.custompagename"] = pageOmniture?.customPageName
            ?: "sg:cna:${context.getPlatformPrefix()}:${mediaEvent.articleTitle ?: "NA"}"
        contextData["mcs.sdk4.cmKeywords"] =
            omniture?.cmKeywords ?: "NA"
        contextData["mcs.sdk4.pageurlevar"] = pageOmniture?.pageUrl ?: "NA"
        contextData["mcs.sdk4.contenttype"] = pageOmniture?.contentType ?: "NA"
        contextData["mcs.sdk4.sitesection"] = pageOmniture?.siteSection ?: "NA"
        contextData["mcs.sdk4.previouspage"] = previousPage
        return contextData
    }

    private fun getTTSContextData(
        omniture: ArticleAnalyticsResponse.Omniture,
        previousPage: String?
    ): Map<out String, String?> {
        // trackAction uses this for the text-to-speech availability action. Every key defaults to
        // "NA" except previouspage, which is dropped on merge when null.
        val contextData = mutableMapOf<String, String?>()
        contextData["mcs.sdk4.contentid"] = omniture.contentId ?: "NA"
        contextData["mcs.sdk4.contenttitle"] = omniture.contentName ?: "NA"
        contextData["mcs.sdk4.custompagename"] =
            omniture.customPageName ?: "NA"
        contextData["mcs.sdk4.pagesection"] = omniture.section ?: "NA"
        contextData["mcs.sdk4.channel"] = omniture.channel ?: "NA"
        contextData["mcs.sdk4.previouspage"] = previousPage
        contextData["mcs.sdk4.doctype"] = omniture.docType ?: "NA"
        contextData["mcs.sdk4.sitelanguage"] = omniture.siteLanguage ?: "NA"
        contextData["mcs.sdk4.contenttype"] = omniture.contentType ?: "NA"
        contextData["mcs.sdk4.site"] = omniture.site ?: "NA"
        contextData["mcs.sdk4.ciaKeywords"] = omniture.ciaKeyword ?: "NA"
        contextData["mcs.sdk4.cmKeywords"] = omniture.cmKeywords ?: "NA"
        contextData["mcs.sdk4.sponsor"] = omniture.sponsorName ?: "NA"
        contextData["mcs.sdk4.sitesection"] = omniture.siteSection ?: "NA"
        contextData["mcs.sdk4.contentsource"] = omniture.contentSource ?: "NA"
        contextData["mcs.sdk4.contentpublishdate"] =
            omniture.contentPublishDate ?: "NA"
        contextData["mcs.sdk4.server"] = omniture.server ?: "NA"
        contextData["mcs.sdk4.pageurlevar"] = omniture.pageUrl ?: "NA"

        return contextData
    }

    private fun getTTSMediaData(
        sessionStartEvent: SessionStartEvent?,
        omniture: ArticleAnalyticsResponse.Omniture?,
        siteLanguageDefault: String?,
        previousPage: String?
    ): Map<out String, String?> {
        // There are two callers. trackMediaEvent passes a session start, which adds the full media
        // context and ttsplay. trackAction passes null, which adds neither. The removal below runs
        // after the putAll, so the cmKeywords that getMediaContextData adds never reach the
        // result.
        val contextData = mutableMapOf<String, String?>()
        if (sessionStartEvent != null) {
            contextData.putAll(
                getMediaContextData(
                    sessionStartEvent, omniture,
                    siteLanguageDefault, previousPage
                )
            )
            contextData["mcs.sdk4.ttsplay"] = "true"
        }
        contextData.remove("mcs.sdk4.cmKeywords")
        contextData["mcs.sdk4.pagesection"] = omniture?.section ?: "NA"
        // The safe cast gives null when tts is missing or another subtype, and every tts-based
        // field below then falls back.
        val tts = omniture?.tts as? AnalyticsMedia.AnalyticsMediaObj
        contextData["mcs.sdk4.mediatitle"] =
            tts?.value?.mediaTitle ?: "cna${sessionStartEvent?.mediaTitle}"
        contextData["mcs.sdk4.houseid"] = sessionStartEvent?.houseId ?: "NA"
        contextData["mcs.sdk4.mediaplayer"] =
            tts?.value?.mediaPlayer ?: ttsPlayer()

        // mcs.sdk4.mediacontenttype and a.contenttype always receive the same value.
        contextData["mcs.sdk4.mediacontenttype"] =
            tts?.value?.mediaContentType
                ?: "cna_Free_${sessionStartEvent?.mediaCategory}_TTS"
        contextData["a.contenttype"] =
            tts?.value?.mediaContentType
                ?: "cna_Free_${sessionStartEvent?.mediaCategory}_TTS"
        contextData["a.media.playername"] =
            tts?.value?.mediaPlayer ?: "NA"

        // A duration of "NA" from the response falls back to the event's values
        val duration = tts?.value?.mediaDuration
        // When the tts duration is used, the built mediainfo fallback still takes the event's
        // duration text, not the tts one. A tts duration of "120" gives mediaduration "120". A
        // duration of "NA" in any case falls back to the event's duration.
        if (duration != null && !duration.equals("NA", ignoreCase = true)) {
            contextData["mcs.sdk4.mediaduration"] = duration
            contextData["mcs.sdk4.mediainfo"] = tts?.value?.mediaInfo
                ?: "cna:${sessionStartEvent?.mediaId}:${sessionStartEvent?.mediaDuration}:F:${sessionStartEvent?.typeOfContent}:NA:NA:NA:NA:NA:NA:NA:NA:NA"
        } else {
            contextData["mcs.sdk4.mediaduration"] =
                sessionStartEvent?.mediaDuration ?: "NA"
            contextData["mcs.sdk4.mediainfo"] =
                "cna:${sessionStartEvent?.mediaId}:${sessionStartEvent?.mediaDuration}:F:${sessionStartEvent?.typeOfContent}:NA:NA:NA:NA:NA:NA:NA:NA:NA"
        }
        contextData["a.media.name"] =
            tts?.value?.mediaTitle ?: sessionStartEvent?.mediaName ?: "NA"
        contextData["mcs.sdk4.mediaseriesname"] =
            tts?.value?.mediaSeriesName ?: sessionStartEvent?.mediaSeriesName ?: "NA"
        contextData["mcs.sdk4.mediatype"] =
            tts?.value?.mediaType ?: sessionStartEvent?.mediaType ?: "NA"
        contextData["mcs.sdk4.masrefid"] = tts?.value?.massRefId ?: "NA"
        contextData["mcs.sdk4.videourl"] =
            tts?.value?.mediaUrl ?: sessionStartEvent?.mediaUrl ?: "NA"
        return contextData
    }

    private fun getUserContextDataMap(
        uid: String?,
        ssoId: String?,
        profile: Profile?
    ): MutableMap<String, String?> {
        // A non-null uid marks the user as logged in. A null uid sends loginstatus "false" with a
        // fixed uid text. ssoid is added only when non-null. loginsource is the profile's
        // adobeIdentityProvider, which is dropped on merge if null. usertype is always "Free".
        val contextData = mutableMapOf<String, String?>()
        if (uid != null) {
            contextData["mcs.sdk4.loginstatus"] = "true"
            contextData["mcs.sdk4.uid"] = uid
        } else {
            contextData["mcs.sdk4.loginstatus"] = "false"
            contextData["mcs.sdk4.uid"] = "User not Logged-In"
        }
        if (ssoId != null) {
            contextData["mcs.sdk4.ssoid"] = ssoId
        }

        contextData["mcs.sdk4.usertype"] = "Free"
        if (profile == null) {
            contextData["mcs.sdk4.loginsource"] = "NA"
        } else {
            contextData["mcs.sdk4.loginsource"] =
                profile.adobeIdentityProvider
        }
        // onboardingRepository is consulted on every call, so the new or repeat value follows its
        // current answer.
        if (onboardingRepository.isNewUser()) {
            contextData["mcs.sdk4.newrepeat"] = "New"
        } else {
            contextData["mcs.sdk4.newrepeat"] = "Repeat"
        }

        return contextData
    }

    private fun getVideoMediaData(
        event: SessionStartEvent,
        omniture: ArticleAnalyticsResponse.Omniture?,
        pageName: String,
        pageOmniture: PageAnalyticsResponse.Omniture?,
        livestreamOmniture: PageAnalyticsResponse.Omniture?,
        actionName: String
    ): Map<String, String> {
        // trackMediaEvent passes its language as pageName and its pageName as actionName. These
        // reach the helpers as the site-language fallback and the previous page. A LinkedHashMap
        // keeps keys in insertion order for the map handed to the tracker.
        val data = LinkedHashMap<String, String>()
        // Landing-page path. The context comes from pageOmniture, and the media fields come from
        // livestreamOmniture, with pageOmniture supplying page name and URL. It returns early;
        // a.media.view is still set, because getLivestreamVideoData adds it.
        if (event.isFromLandingPage == true) {
            data.putAll(getLivestreamMediaContextData(event, pageOmniture, pageName, actionName))
            data.putAll(getLivestreamVideoData(livestreamOmniture, pageOmniture, event, "Video"))
            return data
        }
        data.putAll(getMediaContextData(event, omniture, pageName, actionName))
        // Removed so that only video-specific keywords are sent. The list path below adds them
        // back from the matched entry's cmVideoKeywords.
        data.remove("mcs.sdk4.cmKeywords")
        // This path runs whenever the article holds a VideoList, even if no entry matches. In that
        // case response is null and each field falls back to the event.
        if (omniture?.videos is AnalyticsVideo.VideoList) {
            // Prefer the article's analytics entry for this video, falling back to the event's values.
            val response = (omniture.videos as AnalyticsVideo.VideoList).value
                ?.firstOrNull { event.mediaId == it.mediaId }

            // The fallback title here is "cna" plus the title with no underscore, so "Clip" gives
            // "cnaClip". The branch below would give "cna_Clip".
            data["mcs.sdk4.mediatitle"] = response?.mediaTitle ?: "cna${event.mediaTitle}"
            data["mcs.sdk4.mediaduration"] = response?.mediaDuration ?: event.mediaDuration ?: "NA"
            data["mcs.sdk4.mediacategory"] = response?.mediaCategory ?: event.mediaCategory ?: "NA"
            data["mcs.sdk4.houseid"] = event.houseId ?: "NA"
            data["mcs.sdk4.mediaplayer"] = response?.mediaPlayer ?: brightCovePlayer()
            data["mcs.sdk4.mediacontenttype"] =
                response?.mediaContentType ?: "cna_Free_${event.mediaCategory}_Video"
            data["mcs.sdk4.videotype"] = response?.videoType ?: event.typeOfContent ?: "NA"
            data["mcs.sdk4.mediainfo"] = response?.mediaInfo
                ?: "cna:${event.mediaId}:${event.mediaDuration}:F:${event.typeOfContent}:NA:NA:NA:NA:NA:NA:NA:NA:NA"
            data["mcs.sdk4.mediapublishdate"] = response?.mediaPublishDate ?: event.mediaPublishDate ?: "NA"
            data["a.media.name"] = response?.mediaTitle ?: event.mediaName ?: "NA"
            data["mcs.sdk4.mediaseriesname"] = response?.mediaSeriesName ?: event.mediaSeriesName ?: "NA"
            data["mcs.sdk4.mediatype"] = response?.mediaType ?: event.mediaType ?: "NA"
            data["mcs.sdk4.mediareferenceid"] = response?.mediaReferenceId ?: event.mediaReferenceId ?: "NA"
            data["mcs.sdk4.masrefid"] = response?.massRefId ?: "NA"
            data["mcs.sdk4.mediaurl"] = response?.mediaUrl ?: event.mediaUrl ?: "NA"
            data["mcs.sdk4.mediaid"] = response?.mediaId ?: event.mediaId ?: "NA"
            // Inside this branch omniture is non-null, so the page name and URL come from the
            // article. In the branch below they come from pageOmniture.
            data["mcs.sdk4.custompagename"] = omniture.customPageName ?: "NA"
            data["mcs.sdk4.pageurlevar"] = omniture.pageUrl ?: "NA"
            data["mcs.sdk4.videourl"] = response?.mediaUrl ?: event.mediaUrl ?: "NA"
            response?.cmVideoKeywords?.let { data["mcs.sdk4.cmKeywords"] = it }
            data["mcs.sdk4.sitesection"] = pageOmniture?.siteSection ?: "NA"
            data["mcs.sdk4.pagesection"] = pageOmniture?.section ?: "NA"
            // contentsource prefers the page omniture, then the article omniture, each only when
            // isNotNullOrEmpty accepts it, and otherwise "NA". docType below uses the same order.
            val contentSource = if (pageOmniture?.contentSource.isNotNullOrEmpty()) {
                pageOmniture?.contentSource
            } else if (omniture.contentSource.isNotNullOrEmpty()) {
                omniture.contentSource
            } else {
                "NA"
            }
            data["mcs.sdk4.contentsource"] = contentSource as String
            val docType = if (pageOmniture?.docType.isNotNullOrEmpty()) {
                pageOmniture?.docType
            } else if (omniture.docType.isNotNullOrEmpty()) {
                omniture.docType
            } else {
                "NA"
            }
            data["mcs.sdk4.doctype"] = docType as String
        } else {
            val mediaTitle = event.mediaTitle
            // A title already starting with "cna_" in any case is kept, so "CNA_clip" stays as it
            // is. "clip" becomes "cna_clip".
            data["mcs.sdk4.mediatitle"] =
                if (mediaTitle != null && mediaTitle.startsWith("cna_", ignoreCase = true)) {
                    "${event.mediaTitle}"
                } else {
                    "cna_${event.mediaTitle}"
                }
            // Durations are sent as whole seconds. "45" gives 45, and "2:30" throws on toInt, so
            // getDuration gives 150. With mediaId "v1" and typeOfContent "Clip", mediainfo becomes
            // "cna:v1:150:F:Clip" followed by nine ":NA" parts.
            val duration = try {
                event.mediaDuration?.toInt()
            } catch (e: NumberFormatException) {
                getDuration(event.mediaDuration).toInt()
            }
            data["mcs.sdk4.mediaduration"] = duration?.toString() ?: "NA"
            data["mcs.sdk4.mediacategory"] = event.mediaCategory ?: "NA"
            data["mcs.sdk4.houseid"] = event.houseId ?: "NA"
            data["mcs.sdk4.mediaplayer"] = brightCovePlayer()
            data["mcs.sdk4.mediacontenttype"] = "cna_Free_${event.mediaCategory}_Video"
            data["mcs.sdk4.videotype"] = event.typeOfContent ?: "NA"
            data["mcs.sdk4.mediainfo"] =
                "cna:${event.mediaId}:${duration?.toString()}:F:${event.typeOfContent}:NA:NA:NA:NA:NA:NA:NA:NA:NA"
            data["mcs.sdk4.mediapublishdate"] = event.mediaPublishDate ?: "NA"
            data["a.media.name"] = event.mediaName ?: "NA"
            data["mcs.sdk4.mediaseriesname"] = event.mediaSeriesName ?: "NA"
            data["mcs.sdk4.mediatype"] = event.mediaType ?: "NA"
            data["mcs.sdk4.mediareferenceid"] = event.mediaReferenceId ?: "NA"
            data["mcs.sdk4.masrefid"] = "NA"
            data["mcs.sdk4.mediaurl"] = event.mediaUrl ?: "NA"
            data["mcs.sdk4.mediaid"] = event.mediaId ?: "NA"
            data["mcs.sdk4.videourl"] = event.mediaUrl ?: "NA"
            data["mcs.sdk4.custompagename"] = pageOmniture?.customPageName ?: "NA"
            data["mcs.sdk4.pageurlevar"] = pageOmniture?.pageUrl ?: "NA"
            data["mcs.sdk4.sitesection"] = pageOmniture?.siteSection ?: "NA"
            data["mcs.sdk4.pagesection"] = pageOmniture?.section ?: "NA"
            data["mcs.sdk4.contentsource"] = pageOmniture?.contentSource ?: "NA"
            data["mcs.sdk4.doctype"] = pageOmniture?.docType ?: "NA"
        }
        data["a.media.view"] = "true"
        return data
    }

    private fun getLanvoBexContextData(
        mediaAnalyticsData: Map<String, String?>,
        previousPage: String,
        clickedLink: Boolean,
        actionName: String
    ): Map<String, String> {
        // previouspage goes in first, so a previouspage entry in mediaAnalyticsData replaces it.
        // Null values are skipped. When clickedLink is true, ACTION_NAME is set to actionName,
        // which trackLanvoBexEvent passes as an empty string when there is no advertorial type.
        val data = LinkedHashMap<String, String>()
        data["mcs.sdk4.previouspage"] = previousPage
        mediaAnalyticsData.forEach { (key, value) ->
            if (value != null) {
                data[key] = value
            }
        }
        if (clickedLink) {
            data["mcs.sdk4.clickedlinkcount"] = "true"
            data["ACTION_NAME"] = actionName
        }
        return data
    }

    /**
     * Like brightCovePlayer, this and the two helpers below each build "cna_" plus the platform
     * prefix plus a player suffix. Each is the fallback when no omniture names a player.
     */
    private fun photoViewer() : String {
        return "cna_${context.getPlatformPrefix()}_photoviewer"
    }

    private fun podcastPlayer() : String {
        return "cna_${context.getPlatformPrefix()}_podcastplayer"
    }

    private fun radioPlayer() : String {
        return "cna_${context.getPlatformPrefix()}_radioplayer"
    }

  /**
   * _Local_
   * Triggers the analytics track action.
   *
   * @param data - Data to be tracked
   * @return Unit
   */
  @Suppress("DeferredResultUnused")
  private fun trackAction(
    pageResponse: PageAnalyticsResponse? = null,
    mediaResponse: PageAnalyticsResponse? = null,
    articleResponse: ArticleAnalyticsResponse? = null,
    dataHubResponse: DataHubAnalyticsResponse? = null,
    profile: Profile? = null,
    data: Map<String, Any>,
  ) {
    // This local map shadows the class's context property, so inside trackAction the name means
    // this map and not the Android Context. The first branch whose test matches the action fills
    // the map, and every branch then falls through to the launch at the end. Values in data are
    // read with toString or casts.
    val context: MutableMap<String, String> = mutableMapOf<String, String>()
    val action = data["ACTION_NAME"].toString()
    if (action in mcActionList) {
      val deleteMsgCount = data["del_msg_count"]
      // Without page omniture nothing is added, and trackActionBlock receives an empty context for
      // this action.
      pageResponse?.omniture?.let {
        context["ACTION_NAME"] = action
        context["mcs.sdk4.custompagename"] = (it.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (it.server ?: "cna").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        deleteMsgCount?.let {
          context["mcs.sdk4.deletemsgcount"] = deleteMsgCount.toString()
        }

      }
    } else if (action in fastActionList) {
      articleResponse?.omniture?.let {
        context["mcs.sdk4.custompagename"] = (it.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (it.server ?: "NA").toString()
        context["mcs.sdk4.doctype"] = (it.docType ?: "NA").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        context["mcs.sdk4.contentid"] = (it.contentId ?: "NA").toString()
        context["mcs.sdk4.contenttitle"] = (it.contentName ?: "NA").toString()
        context["mcs.sdk4.sitesection"] = (it.siteSection ?: "NA").toString()

      }

      // These lines run outside the let, so like and unlike actions get a site ("NA" without
      // omniture) and user data even when the article has no omniture.
      if (action == "fast article_like button_click" || action == "fast article_unlike button_click") {
        context["mcs.sdk4.site"] = (articleResponse?.omniture?.site ?: "NA").toString()
        context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
      }

    } else if (action.contains("vertical-short_share")) {
      // This is a substring test, so it also catches the share entry in personalisationActionList
      // before that list is checked. All keys, including user data, need article omniture.
      articleResponse?.omniture?.let {
        //content/page info
        context["mcs.sdk4.custompagename"] = (it.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (it.server ?: "NA").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        context["mcs.sdk4.contentid"] = (it.contentId ?: "NA").toString()
        context["mcs.sdk4.contenttitle"] = (it.contentName ?: "NA").toString()
        context["mcs.sdk4.sitesection"] = (it.siteSection ?: "NA").toString()
        context["mcs.sdk4.contenttype"] = (it.contentType ?: "NA").toString()
        context["mcs.sdk4.division"] = (it.division ?: "NA").toString()
        context["mcs.sdk4.site"] = (it.site ?: "NA").toString()

        context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
      }

    } else if (action.contains("fast article_progress card|category") || "fast article_progress card back button_click" == action) {
      // The page fields need page omniture. User data below is added either way.
      pageResponse?.omniture?.let {
        context["mcs.sdk4.custompagename"] = (it.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (it.server ?: "NA").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        context["mcs.sdk4.sitesection"] = (it.siteSection ?: "NA").toString()
        context["mcs.sdk4.site"] = (it.site ?: "NA").toString()
      }
      context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))

    } else if ("text to speech available - cna" == action) {
      // Text-to-speech availability. User data goes in first. The TTS context and the Lotame entry
      // need article omniture. The featured keys and the TTS media data are added only when the
      // omniture has a tts value. With a null event, getTTSMediaData adds no media context and no
      // ttsplay.
      val previousPage = data["action_previousPageName"].toString()
      val lotameId = data["LOTAME_ID"].toString()

      context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
      articleResponse?.omniture?.let { res ->
        context.putAll(getTTSContextData(res, previousPage))
        context.putAll(getAnalyticsToolsContextDataMap(lotameId))
        res.tts?.let {
          context["mcs.sdk4.featuredevent"] = "true"
          context["mcs.sdk4.featuredcontent"] = "text to speech available - cna"
          context["mcs.sdk4.ttsimpression"] = "true"
          context.putAll(getTTSMediaData(null, res, data["language"].toString(), previousPage))
        }
      }
    } else if ("rich text developing stories with links_linkclick - cna" == action) {
      val previousPage = data["previousPageName"].toString()
      // A when subject is compared with equals. If the page response, its omniture or its pageName
      // is null, that branch value is null and never equals the String previousPage, so the
      // article values are used. A previousPage of "home" with a page name of "home" picks the
      // page values.
      val server: String? = when (previousPage) {
        pageResponse?.omniture?.pageName -> pageResponse.omniture?.server
        else -> articleResponse?.omniture?.server
      }
      val site: String? = when (previousPage) {
        pageResponse?.omniture?.pageName -> pageResponse.omniture?.site
        else -> articleResponse?.omniture?.site
      }
      val siteSection: String? = when (previousPage) {
        pageResponse?.omniture?.pageName -> pageResponse.omniture?.siteSection
        else -> articleResponse?.omniture?.siteSection
      }
      val division: String? = when (previousPage) {
        pageResponse?.omniture?.pageName -> pageResponse.omniture?.division
        else -> articleResponse?.omniture?.division
      }

      context["mcs.sdk4.custompagename"] = previousPage
      context["mcs.sdk4.server"] = server ?: "NA"
      context["mcs.sdk4.clickedlinkcount"] = "true"
      context["mcs.sdk4.sitesection"] = pageResponse?.omniture?.siteSection ?: "NA"
      context["mcs.sdk4.featuredcontent"] = data["mcs.sdk4.featuredcontent"].toString()
      context["ACTION_NAME"] = action
      context["mcs.sdk4.linktitle"] = data["mcs.sdk4.linktitle"].toString()
      context["mcs.sdk4.linkurl"] = data["mcs.sdk4.linkurl"].toString()
      // This later assignment is the one sent, replacing the page-level site section set a few
      // lines above.
      context["mcs.sdk4.sitesection"] = siteSection ?: "NA"
      context["mcs.sdk4.site"] = site ?: "NA"
      context["mcs.sdk4.division"] = division ?: "NA"


    } else if (action.contains("lanvobex_photo_view-")) {
      // Nothing is tracked when the data-hub response has neither a mediaPlay map nor any frames.
      // A null response also returns here.
      if (dataHubResponse?.adobe?.mediaPlay == null && dataHubResponse?.adobe?.lanvoBexFrames.isNullOrEmpty()) {
        return
      }
      val selectedBrand = data["selected.brand"].toString()

      // The frame whose mediaid entry equals the data's frame id is used. If none matches, the
      // method returns before the launch, so trackActionBlock is not called.
      val frame = dataHubResponse?.adobe?.lanvoBexFrames?.firstOrNull {
        it["mcs.sdk4.mediaid"] == (data["visual.story.frame.id"])
      } ?: return
      val lotameId = data["LOTAME_ID"].toString()
      context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))

      //vs analytics tool
      context.putAll(getAnalyticsToolsContextDataMap(lotameId))

      // Merge order is user data, then Lotame, then frame entries, then mediaPlay entries. A later
      // entry replaces an earlier one with the same key, so mediaPlay values win over frame
      // values. Null values are skipped.
      for ((key, value) in frame) {
        if (value != null) {
          context[key] = value
        }
      }
      dataHubResponse?.adobe?.mediaPlay?.let { map ->
        map.forEach { (key, value) ->
          if (value != null) {
            context[key] = value
          }
        }
      }
      // data must hold a Boolean under this key; a missing or other-typed value makes the cast
      // throw.
      val isClickedLinkCount = data["mcs.sdk4.clickedlinkcount"] as Boolean
      if (isClickedLinkCount) {

        context["mcs.sdk4.clickedlinkcount"] = "true"
        // mcs.sdk4.actionname must be a String. An actionname of "2" and a selected brand of
        // "brandA" give "visualstoryframe_2 button_click-brandA".
        context["ACTION_NAME"] =
          createLanvoBexFrameViewAction(data["mcs.sdk4.actionname"] as String, selectedBrand)
      }
    } else if (action.contains("lanvobex_share", ignoreCase = true)) {

      // The action is matched ignoring case. Keys are added only when the data-hub pageView map
      // exists. Each of the seven keys below is copied only when pageView holds a non-null value
      // for it.
      if (dataHubResponse?.adobe?.pageView != null) {
        context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))

        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action

        val keys = listOf(
          "mcs.sdk4.custompagename",
          "mcs.sdk4.contenttype",
          "mcs.sdk4.contentid",
          "mcs.sdk4.contenttitle",
          "mcs.sdk4.sitesection",
          "mcs.sdk4.site",
          "mcs.sdk4.division"
        )

        keys.forEach { key ->
          dataHubResponse?.adobe?.pageView?.get(key)?.let { value ->
            context[key] = value
          }
        }
      }

    } else if (action in personalisationActionList) {
      //vertical analytics
      pageResponse?.omniture?.let { pageInfo ->
        context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
        //common for all interactions
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (pageInfo.server ?: "NA").toString()
        context["mcs.sdk4.contenttype"] = (pageInfo.contentType ?: "NA").toString()
        // The whole personalisation block needs page omniture. contentid is the only key left out
        // when missing instead of defaulting to "NA".
        val contentId = pageInfo.contentId
        if (contentId != null) {
          context["mcs.sdk4.contentid"] = contentId
        }
        context["mcs.sdk4.sitesection"] = (pageInfo.siteSection ?: "NA").toString()
        context["mcs.sdk4.site"] = (pageInfo.site ?: "NA").toString()
        context["mcs.sdk4.division"] = (pageInfo.division ?: "NA").toString()
      }
    } else if (action.contains("podcast episode_chapter_click-", ignoreCase = true)) {
      // The branch depends on whether previousPage equals the page name. If it does, page fields
      // come from the page omniture and media fields from mediaResponse. Otherwise page fields
      // come from the article, and media fields from the article's podcast whose mediaId equals
      // the data value. The chapter keys below are added in every case.
      val previousPage = data["previousPageName"].toString()
      val mediaId = data["mcs.sdk4.mediaid"]

      when (previousPage) {
        pageResponse?.omniture?.pageName -> {
          pageResponse.omniture?.let { pageInfo ->
            context.putAll(
              getUserContextDataMap(
                profile?.id,
                data["me-id"].toString(),
                profile
              )
            )
            context["mcs.sdk4.mediaid"] = mediaResponse?.omniture?.mediaId ?: "NA"
            context["mcs.sdk4.mediatitle"] = mediaResponse?.omniture?.mediaTitle ?: "NA"
            context["mcs.sdk4.mediainfo"] = mediaResponse?.omniture?.mediaInfo ?: "NA"
            context["mcs.sdk4.mediacontenttype"] =
              mediaResponse?.omniture?.mediaContentType ?: "NA"
            context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
            context["mcs.sdk4.server"] = (pageInfo.server ?: "NA").toString()
            context["mcs.sdk4.contenttype"] = (pageInfo.contentType ?: "NA").toString()
            context["mcs.sdk4.contentid"] = (pageInfo.contentId ?: "NA").toString()
            context["mcs.sdk4.sitesection"] = (pageInfo.siteSection ?: "NA").toString()
            context["mcs.sdk4.site"] = (pageInfo.site ?: "NA").toString()
            context["mcs.sdk4.division"] = (pageInfo.division ?: "NA").toString()
          }
        }

        else -> {
          articleResponse?.omniture?.let { pageInfo ->
            val podcasts = pageInfo.podcasts as? AnalyticsPodcast.PodcastList
            // mediaId is whatever type data holds, so a podcast matches only when that value
            // equals its String mediaId.
            val mediaInfor =
              podcasts?.value?.find {
                mediaId == it.mediaId
              }
            context["mcs.sdk4.mediaid"] = mediaInfor?.mediaId ?: "NA"
            context["mcs.sdk4.mediatitle"] = mediaInfor?.mediaTitle ?: "NA"
            context["mcs.sdk4.mediainfo"] = mediaInfor?.mediaInfo ?: "NA"
            context["mcs.sdk4.mediacontenttype"] =
              mediaInfor?.mediaContentType ?: "NA"
            context.putAll(
              getUserContextDataMap(
                profile?.id,
                data["me-id"].toString(),
                profile
              )
            )
            context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
            context["mcs.sdk4.server"] = (pageInfo.server ?: "NA").toString()
            context["mcs.sdk4.contenttype"] = (pageInfo.contentType ?: "NA").toString()
            context["mcs.sdk4.contentid"] = (pageInfo.contentId ?: "NA").toString()
            context["mcs.sdk4.sitesection"] = (pageInfo.siteSection ?: "NA").toString()
            context["mcs.sdk4.site"] = (pageInfo.site ?: "NA").toString()
            context["mcs.sdk4.division"] = (pageInfo.division ?: "NA").toString()
          }
        }
      }
      // Values that are missing or not Strings become "NA".
      context["mcs.sdk4.customchapterclick"] =
        (data["mcs.sdk4.customchapterclick"] as? String)
          ?: "NA"
      context["mcs.sdk4.customchaptertitle"] =
        (data["mcs.sdk4.customchaptertitle"] as? String)
          ?: "NA"
    } else if (action == "manage notification_permission granted_click-cna" || action == "manage notification_permission denied_click-cna") {
      val previousPage = data["previousPageName"].toString()
      val lotameId = data["LOTAME_ID"].toString()
      // server follows the same previousPage test as the developing-stories branch. The remaining
      // fields come from the page omniture, with site defaulting to "cna".
      val server: String? = when (previousPage) {
        pageResponse?.omniture?.pageName -> pageResponse.omniture?.server
        else -> articleResponse?.omniture?.server
      }
      context["mcs.sdk4.custompagename"] = previousPage
      context["mcs.sdk4.server"] = server ?: "NA"
      context["mcs.sdk4.clickedlinkcount"] = "true"
      context["ACTION_NAME"] = action

      context["mcs.sdk4.sitesection"] = pageResponse?.omniture?.siteSection ?: "NA"
      context["mcs.sdk4.site"] = pageResponse?.omniture?.site ?: "cna"
      context["mcs.sdk4.division"] = pageResponse?.omniture?.division ?: "NA"
      context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
      context.putAll(getAnalyticsToolsContextDataMap(lotameId))
    } else if (action.contains("login_success-") || action.contains("signup_success-")) {
      //login/signup analytics
      val notAvailable = "NA"
      // An action containing both markers sets both flags. This branch uses the
      // mcs.sdk4.actionname key, not ACTION_NAME, and sets no clicked-link count.
      if (action.contains("login_success-")) {
        context["mcs.sdk4.loginsuccess"] = "true"
      }
      if (action.contains("signup_success-")) {
        context["mcs.sdk4.signupsuccess"] = "true"
      }
      val siteSection = pageResponse?.omniture?.siteSection ?: "NA"
      context["mcs.sdk4.auth0id"] = profile?.auth0Id.toString()
      context.putAll(
        getUserContextDataMap(
          profile?.id ?: null,
          data["me-id"].toString(),
          profile
        )
      )
      context["mcs.sdk4.actionname"] = action
      context["mcs.sdk4.sitesection"] = siteSection
      context["mcs.sdk4.custompagename"] = pageResponse?.omniture?.customPageName ?: notAvailable
      context["mcs.sdk4.site"] = pageResponse?.omniture?.site ?: notAvailable
      context["mcs.sdk4.division"] = pageResponse?.omniture?.division ?: notAvailable
    } else if (action.startsWith("games_")) {
      // game features
      pageResponse?.omniture?.let { pageInfo ->
        context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (pageInfo.server ?: "NA").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        context["mcs.sdk4.sitesection"] = (pageInfo.siteSection ?: "NA")
        context["mcs.sdk4.site"] = (pageInfo.site ?: "NA")
      }
      context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
      data["mcs.sdk4.featureentrypoint"]?.let {
        context["mcs.sdk4.featureentrypoint"] = it.toString()
      }
      data["mcs.sdk4.featurejourneystart"]?.let {
        context["mcs.sdk4.featurejourneystart"] = it.toString()
      }
      data["mcs.sdk4.gamename"]?.let {
        context["mcs.sdk4.gamename"] = it.toString()
      }
      // For example, "games_quiz_start" contains "start", so the entry point, journey start,
      // clicked-link count and both action-name keys are removed, while gamename stays. An action
      // such as "games_quiz_hint" keeps them all.
      gameActionlist.forEach {
        if (action.contains(it)) {
          context.remove("mcs.sdk4.featureentrypoint")
          context.remove("mcs.sdk4.featurejourneystart")
          context.remove("mcs.sdk4.clickedlinkcount")
          context.remove("mcs.sdk4.actionname")
          context.remove("ACTION_NAME")
        }
      }

      // The tests run in order, so an action containing both "start" and "complete" is counted as
      // a start.
      if (action.contains("start")) {
        context["mcs.sdk4.gamestart"] = "true"
      } else if (action.contains("complete")) {
        context["mcs.sdk4.gamecomplete"] = "true"
      } else if (action.contains("exit")) {
        context["mcs.sdk4.featurejourneyend"] = "true"
      }

    } else if (action.contains("newsletter_signup") || action.contains("newsletter_explore other newsletter_click-")) {
      pageResponse?.omniture?.let { page ->
        val siteName = page.site ?: "cna"
        // A featured content of "Daily Brief" on a page with no site gives "newsletter_Daily
        // Brief_widget-cna". The raw text goes to mcs.sdk4.newsletters.
        val newsLetterContent = "newsletter_${
          data["mcs.sdk4.featuredcontent"].toString()
        }_widget-$siteName"

        context["mcs.sdk4.custompagename"] = (page.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (page.server ?: "NA").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        context["mcs.sdk4.newsletters"] = data["mcs.sdk4.featuredcontent"].toString()
        context["mcs.sdk4.featuredcontent"] = newsLetterContent

        context["mcs.sdk4.sitesection"] = (page.siteSection ?: "NA")
        context["mcs.sdk4.division"] = (page.division ?: "NA")
        context["mcs.sdk4.site"] = (page.site ?: "NA")
      }
    } else if (action.contains("age check_popup_view - cna")) {
      val site = pageResponse?.omniture?.site ?: "cna"
      context["mcs.sdk4.featuredevent"] = "true"
      context["mcs.sdk4.featuredcontent"] = "age check popup - $site"
      context["ACTION_NAME"] = action

      // Defaults follow the site, so a page with no site and no server sends server "cna Android".
      // division defaults to "sg". sitesection comes from data and custompagename from the page,
      // each only when present.
      context["mcs.sdk4.server"] = pageResponse?.omniture?.server ?: "$site Android"
      if (pageResponse?.omniture?.site != null) {
        context["mcs.sdk4.site"] = pageResponse.omniture?.site as String
      } else {
        context["mcs.sdk4.site"] = site
      }
      val division = pageResponse?.omniture?.division ?: "sg"
      context["mcs.sdk4.division"] = division
      data["mcs.sdk4.sitesection"]?.let {
        context["mcs.sdk4.sitesection"] = it.toString()
      }
      pageResponse?.omniture?.customPageName?.let {
        context["mcs.sdk4.custompagename"] = it
      }

    } else {
      // any other link click, described by the page it came from
      val previousPage = data["previousPageName"].toString()
      // Same page-or-article choice by previousPage. ACTION_NAME is set only inside the let, so
      // without the chosen omniture only the clicked-link count is sent.
      when (previousPage) {
        pageResponse?.omniture?.pageName -> {
          pageResponse.omniture?.let { pageInfo ->
            context["ACTION_NAME"] = action
            context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
            context["mcs.sdk4.server"] = (pageInfo.server ?: "cna")
          }
        }

        else -> {
          articleResponse?.omniture?.let { pageInfo ->
            context["ACTION_NAME"] = action
            context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
            context["mcs.sdk4.server"] = (pageInfo.server ?: "cna")
          }
        }
      }
      context["mcs.sdk4.clickedlinkcount"] = "true"
    }
    // A fresh IO scope per call. The finished context, the raw data and the responses are handed
    // to trackActionBlock, and this method does not touch the map afterwards.
    CoroutineScope(Dispatchers.IO).launch {
      trackActionBlock(
        action,
        context,
        data,
        pageResponse,
        articleResponse,
        dataHubResponse
      )
    }
  }

    private fun trackArticleEvent(
        response: ArticleAnalyticsResponse?,
        event: AnalyticsEvent,
        customerCenterInfo: Profile?,
        metadata: Map<String, Any?>
    ) {
        // Nothing is tracked without article omniture. send_event defaults to true when absent; a
        // non-Boolean value makes the cast throw. Maps merge in order: user, Lotame, article
        // context, then the event-specific keys below, which replace earlier doctype and
        // internalid values.
        response?.omniture?.let { omniture ->
            val sub = customerCenterInfo?.id
            val lotameId = metadata[KEY_LOTAME_ID].toString()
            val sendEvent = (metadata["send_event"] ?: true) as Boolean
            val prevPageName = metadata["previousPageName"].toString()
            val me_id = metadata[KEY_SSOID].toString()
            val adobeContextData = mutableMapOf<String, String>().apply {
                putAll(getUserContextDataMap(sub, me_id, customerCenterInfo))
                putAll(getAnalyticsToolsContextDataMap(lotameId))
                putAll(getArticleContextData(omniture, prevPageName, event.id, event.title))
                // For both event types, a non-empty swipeDirection replaces any inbox internalid
                // from getArticleContextData. clickedLinkCount is sent as its text form.
                when (event) {
                    is ShortFormEvent -> {
                        put("mcs.sdk4.doctype", omniture.docType ?: "NA")
                        if (event.swipeDirection.isNotEmpty()) {
                            put("mcs.sdk4.internalid", event.swipeDirection)
                        }
                    }
                    
                    is VerticalVideosEvent -> {
                        if (event.featureEntryPoint.isNotEmpty()) {
                            put("mcs.sdk4.featureentrypoint", event.featureEntryPoint)
                        }
                        put("mcs.sdk4.clickedlinkcount", event.clickedLinkCount.toString())
                        if (event.swipeDirection.isNotEmpty()) {
                            put("mcs.sdk4.internalid", event.swipeDirection)
                        }
                        if (event.actionName.isNotEmpty()) {
                            put("mcs.sdk4.actionname", event.actionName)
                        }
                    }
                    
                    else -> {
                        /*no-op*/
                    }
                }
            }
            
            // The advertising id is resolved asynchronously before the state is sent
            CoroutineScope(Dispatchers.IO).launch() {
                // The map is built before this coroutine starts and is only completed here. The
                // advertising id lookup runs even when sendEvent is false, but trackState is
                // called only when it is true.
                val deviceId = getAdvertisingIdAsync().await()
                if (deviceId.isNullOrBlank().not()) {
                    adobeContextData.put(KEY_DEVICE_ID, deviceId!!)
                }
                if (sendEvent) {
                    MobileCore.trackState(omniture.pageName, adobeContextData)
                }
            }
        }
    }
    
    private fun trackHoroscopeEvent(
        response: ArticleAnalyticsResponse?,
        customerCenterInfo: Profile?,
        metadata: Map<String, Any?>
    ) {
        response?.omniture?.let {
            val adobeContextData = mutableMapOf<String, String>()
            // The uid passed to getUserContextDataMap is the metadata's mcs.sdk4.ssoid entry, so
            // the login status depends on that key. The me-id entry becomes ssoid. The state is
            // always sent when the omniture exists.
            val sub = metadata["mcs.sdk4.ssoid"]?.toString()
            val lotameId = metadata[KEY_LOTAME_ID].toString()
            val contentId = (metadata["id"] ?: "").toString()
            val prevPageName = metadata["previousPageName"].toString()
            val me_id = metadata[KEY_SSOID].toString()
            adobeContextData.putAll(getUserContextDataMap(sub, me_id, customerCenterInfo))
            adobeContextData.putAll(getAnalyticsToolsContextDataMap(lotameId))
            adobeContextData.putAll(getHoroscopeContextData(contentId, it, prevPageName))
            CoroutineScope(Dispatchers.IO).launch {
                val deviceId = getAdvertisingIdAsync().await()
                if (deviceId.isNullOrBlank().not()) {
                    adobeContextData.put(KEY_DEVICE_ID, deviceId!!)
                }
                MobileCore.trackState(it.pageName, adobeContextData)
            }
        }
    }

    private fun trackMediaEvent(
        event: MediaEvent,
        articleResponse: ArticleAnalyticsResponse?,
        photoMediaPageResponse: PageAnalyticsResponse?,
        parentResponse: PageAnalyticsResponse?,
        profile: Profile?, config: Map<String, Any?>,
        pageName: String
    ) {

        // The profile id becomes the uid, and the "me-id" entry becomes ssoid in
        // getUserContextDataMap. language and pageName are passed on to the media-type helpers
        // under differently named parameters.
        val me_id = profile?.id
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
                    // Ending an open session first keeps the shared tracker from holding two
                    // sessions at once. The flag is reset right after.
                    mediaTracker?.trackSessionEnd()
                    isSessionActive = false
                }

                // The parent's duration is tried first, then the event's, each parsed as a Double.
                // A NumberFormatException from either makes getDuration parse the event's
                // duration. A parent value of "NA" with an event value of "2:30" gives 150.0,
                // while "95.5" from the parent gives 95.5. If both are null the result is null,
                // and 0.0 is used later.
                val formattedDuration = try {
                    val mediaDura = parentResponse?.omniture?.mediaDuration
                    mediaDura?.toDouble() ?: event.mediaDuration?.toDouble()
                } catch (e: NumberFormatException) {
                    getDuration(event.mediaDuration)
                }

                val data: MutableMap<String, String> = mutableMapOf()
                data.putAll(getUserContextDataMap(me_id, uuid, profile))
                data.putAll(getAnalyticsToolsContextDataMap(lotameId))

                // railName is added only when present. loopCounter is added only when it is true,
                // so the sent value is always "true".
                event.railName?.let {
                    data["mcs.sdk4.railname"] = it
                }

                if (event.loopCounter == true) {
                    data["mcs.sdk4.loopcounter"] = event.loopCounter.toString()
                }

                // "Video", "Radio" and "TTS" each have their own helper. "Podcast", a null type
                // and any other type use getAudioMediaData. The photo page omniture and the parent
                // omniture take different roles in each helper.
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
                // mcs.sdk4.mobiledeviceid. The step is awaited here, so the handler runs on the
                // calling thread and the session has started before the next media event.
                CoroutineScope(Dispatchers.Default).launch {
                    // Fetch advertising ID asynchronously
                    val advertisingIdDeferred = getAdvertisingIdAsync()
                    val aid = advertisingIdDeferred.await()
                    if (!aid.isNullOrBlank()) {
                        data["mcs.sdk4.mobiledeviceid"] = aid
                    }
                }.also { runBlocking { it.join() } }.invokeOnCompletion { t ->
                    val division: String =
                        if (pageName == photoOmniture?.pageName) (photoOmniture?.division
                            ?: "NA") else if (articleResponse != null) articleResponse.omniture?.division
                            ?: "NA" else "NA"

                    // The photo page's division is used when pageName equals that page's name.
                    // Otherwise the article's division is used when an article response exists,
                    // and "NA" in all other cases.
                    data["mcs.sdk4.division"] = division

                    // Prefers a title already placed in data by the media-type helper above. Falls
                    // back to the event title, then "NA". The ID takes the helper's media id the
                    // same way, then the event's.
                    val mediaName = data["mcs.sdk4.mediatitle"] ?: (event.mediaTitle ?: "NA")
                    val mediaId = data["mcs.sdk4.mediaid"] ?: (event.mediaId ?: "NA")

                    // The stream type is "radio", "aod" or "podcast" for those three types and
                    // "vod" for anything else. The media type is Audio for Podcast, TTS and Radio
                    // and Video otherwise.
                    val configInfo = Media.createMediaObject(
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

                    // The player name is the mediaplayer entry the media-type helper placed. It is
                    // null when the helper placed none, as on the audio path with neither an
                    // episode nor a podcast list.
                    val config =
                        mapOf(
                            "media.playerName" to data["mcs.sdk4.mediaplayer"],
                        )
                    MobileCore.updateConfiguration(config)

                    // The session starts with the full context map. A QoE object with zero values
                    // is set next, then play is tracked and the playhead moved to the event's
                    // position, or 0.0 without one. The shared flag is set last.
                    mediaTracker?.trackSessionStart(configInfo, data)

                    val sqosInfo = Media.createQoEObject(
                        0L, 0.0, 0.0, 0L
                    )
                    mediaTracker?.updateQoEObject(sqosInfo)
                    mediaTracker?.trackPlay() // Start Play
                    mediaTracker?.updateCurrentPlayhead(event.currentPosition?.toDouble() ?: 0.0)

                    isSessionActive = true
                }
            }

            is MediaProgressEvent -> mediaTracker?.updateCurrentPlayhead(event.currentPosition?.toDouble() ?: 0.0)

            is SessionEndEvent -> {
                // The playhead is moved before the tracker call so the end is recorded at the
                // event's position. The seek, pause, play and close branches below do the same.
                mediaTracker?.updateCurrentPlayhead(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.trackSessionEnd()
                isSessionActive = false
            }

            is SeekStartEvent -> {
                mediaTracker?.updateCurrentPlayhead(
                    event.currentPosition?.toDouble() ?: 0.0
                )
                mediaTracker?.trackEvent(Media.Event.SeekStart, null, null)
            }

            is SeekCompletedEvent -> {
                mediaTracker?.updateCurrentPlayhead(
                    event.currentPosition?.toDouble() ?: 0.0
                )
                mediaTracker?.trackEvent(Media.Event.SeekComplete, null, null)
            }

            is SessionPauseEvent -> {
                mediaTracker?.updateCurrentPlayhead(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.trackPause()
            }

            is MediaPlayEvent -> {
                mediaTracker?.updateCurrentPlayhead(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.trackPlay()
            }

            is MediaCloseEvent -> {
                mediaTracker?.updateCurrentPlayhead(event.currentPosition?.toDouble() ?: 0.0)
                // Close clears the flag and calls trackComplete without a separate
                // trackSessionEnd.
                isSessionActive = false
                mediaTracker?.trackComplete()
            }

            is MediaViewEvent -> {
                // A new tracker is created for each view, leaving the shared tracker and the
                // session flag untouched. The media object gets a duration of 0.0 and is a podcast
                // only when mediaType is exactly "Podcast".
                val adobeMediaTracker = Media.createTracker()
                val configInfo = Media.createMediaObject(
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

                    val division: String =
                        if (pageName == photoOmniture?.pageName) (photoOmniture?.division ?: "NA") else if (articleResponse != null) articleResponse.omniture?.division
                            ?: "NA" else "NA"
                    data["mcs.sdk4.division"] = division

                    // Any media type containing "photo", ignoring case, is sent as the
                    // "photo_clicks" action and the media object is not used. Other types run a
                    // one-second session on the new tracker: start, a 1000 ms delay, then
                    // complete.
                    if (event.mediaType?.contains("photo", true) == true) {
                        MobileCore.trackAction("photo_clicks", data)
                    } else {
                        adobeMediaTracker.trackSessionStart(configInfo, data)
                        delay(1000)
                        adobeMediaTracker.trackComplete()
                    }
                }
            }

            else -> {}
        }
    }

    private fun trackPageEvent(
        pageAnalytics: PageAnalyticsResponse?,
        user: Profile?,
        contextData: Map<String, Any?>
    ) {
        // Nothing happens for a null response or a response without omniture.
        if (pageAnalytics == null) return
        pageAnalytics.omniture?.let { omniture ->
            val userId = user?.id
            val lotameId = contextData["LOTAME_ID"].toString()
            val previousPageName = contextData["previousPageName"].toString()
            val userIdHash = contextData["me-id"].toString()
            val mgCount = contextData["msg_count"]
            val internalId = contextData["mcs.sdk4.internalid"]
            val gameName = contextData["mcs.sdk4.gamename"]
            // A missing game name becomes an empty string and adds no key. Any non-null value is
            // sent as its text. internalid is also added only when present, and the later helpers
            // do not set either key.
            val adobeGameName = (gameName ?: "").toString()
            val adobeInternalID = internalId

            val trackingParams = mutableMapOf<String, String>()

            if (adobeInternalID != null) {
                trackingParams["mcs.sdk4.internalid"] =
                    adobeInternalID.toString()
            }
            if (adobeGameName.isNotEmpty()) {
                trackingParams["mcs.sdk4.gamename"] = adobeGameName
            }

            trackingParams.putAll(getUserContextDataMap(userId, userIdHash, user))
            trackingParams.putAll(getAnalyticsToolsContextDataMap(lotameId))
            // msg_count is passed through as the inbox-message count, so getPageContextData adds
            // mcs.sdk4.numberofinboxmsg only when it is non-null.
            trackingParams.putAll(getPageContextData(omniture, previousPageName, mgCount))
            trackingParams.putAll(getDevelopingStoryContent(contextData))

            CoroutineScope(Dispatchers.IO).launch {
                val adId = getAdvertisingIdAsync().await()
                if (!adId.isNullOrBlank()) {
                    trackingParams["mcs.sdk4.mobiledeviceid"] = adId
                }
                MobileCore.trackState(
                    omniture.pageName ?: "NA",
                    trackingParams,
                )
            }
        }
    }

    private fun trackLanvoBexEvent(
        lanvoBexAnalytics: DataHubAnalyticsResponse?,
        lanvoBexEvent: AnalyticsEvent,
        user: Profile?,
        contextData: Map<String, Any?>,
        isAdvertorial: Boolean,
        advertorialType: String?
    ) {
        // Tracking needs the data-hub pageView map. isAdvertorial decides whether the clicked-link
        // keys are added, and a null advertorialType becomes an empty ACTION_NAME.
        if (lanvoBexAnalytics == null) return
        lanvoBexAnalytics.adobe?.pageView?.let { pageViewContextData ->
            val userId = user?.id
            val lotameId = contextData["LOTAME_ID"].toString()
            val previousPageName = contextData["previousPageName"].toString()
            val userIdHash = contextData["me-id"].toString()

            val trackingParams = mutableMapOf<String, String>()
            trackingParams.putAll(getUserContextDataMap(userId, userIdHash, user))
            trackingParams.putAll(getAnalyticsToolsContextDataMap(lotameId))
            trackingParams.putAll(getLanvoBexContextData(pageViewContextData, previousPageName, isAdvertorial, advertorialType.orEmpty()))

            CoroutineScope(Dispatchers.IO).launch {
                val adId = getAdvertisingIdAsync().await()
                if (!adId.isNullOrBlank()) {
                    trackingParams["mcs.sdk4.mobiledeviceid"] = adId
                }
                // The state name is the pageView map's custompagename entry, so it is null when
                // that entry is missing.
                MobileCore.trackState(
                    pageViewContextData["mcs.sdk4.custompagename"],
                    trackingParams,
                )
            }
        }
    }

    /**
     * Unlike the other player names, this one has no platform prefix. getTTSMediaData uses it only
     * for mcs.sdk4.mediaplayer; a.media.playername falls back to "NA" instead.
     */
    private fun ttsPlayer() = "cna_online_TTSPlayer"
}
