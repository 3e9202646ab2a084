/*
 * Turns analytics responses for articles, programs, pages, horoscopes and media, together with the
 * signed-in session, into flat maps of string keys to string values, and hands those maps to
 * MobileCore or a media tracker. Each public track method merges helper maps in a fixed order, so
 * a key written by a later helper replaces an earlier one, and each missing field becomes "NA" or
 * a built default. Most methods then launch an IO coroutine that looks up the advertising id, adds
 * it when it is not blank, and only then passes the map on. Media events share one tracker taken
 * at construction and a companion flag that records whether a start event has run its setup calls.
 */
package com.zennoren.analytics

import android.content.Context
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import com.zennoren.content.model.Article
import com.zennoren.content.model.ProgramAnalytics
import com.zennoren.content.model.analytics.AnalyticsSelriTia
import com.zennoren.content.model.analytics.AnalyticsMedia
import com.zennoren.content.model.analytics.AnalyticsMediaResponse
import com.zennoren.content.model.analytics.AnalyticsPhotoGallery
import com.zennoren.content.model.analytics.AnalyticsPodcast
import com.zennoren.content.model.analytics.AnalyticsThumbnailPhoto
import com.zennoren.content.model.analytics.AnalyticsVideo
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.DevelopStoryEvent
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
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.valnedor.mobilesso.MobileSSO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger
import utils.brand
import utils.logDebug


private const val STRING_NA = ":NA:NA:NA:NA:NA:NA:NA:NA:NA"

/**
 * The context serves two purposes: the advertising id lookup, and the brand() text used in player
 * names and in the fallback channel and page names.
 */
class AdobeRepositoryImpl(val context: Context) : AnalyticsManager() {

    companion object {
        /**
         * It lives in the companion, so every instance reads and writes the same value. It becomes
         * true only after a start event's tracker calls have run. Close, end or a new start event
         * set it back to false.
         */
        var isSessionActive = false
    }

    /**
     * Fetched once per instance. Every use is a safe call, so when it is null the media events
     * make no tracker calls. MediaViewEvent ignores this field and fetches its own tracker.
     */
    private val mediaTracker: MediaTracker? = Media.c()

    /**
     * Runs on Dispatchers.IO because the advertising id lookup blocks and the platform refuses it
     * on the main thread. Any exception is logged and turned into null, so callers that await it
     * never fail here; they skip a null or blank id. Each call creates a new scope that nothing
     * cancels.
     */
    private fun getAdvertisingIdAsync(): Deferred<String?> {
        return CoroutineScope(Dispatchers.IO).async {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (exception: Exception) {
                Logger.Forest.e(exception)
                null
            }
        }
    }

    /**
     * A null uid marks the user as logged out and writes a placeholder uid. The SSO id is written
     * only when it is non-null. The user type and new/repeat values are fixed strings, whatever
     * the session holds.
     */
    private fun getUserContextDataMap(
        uid: String?,
        ssoId: String?,
        mcMobileSSO: MobileSSO,
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            if (uid != null) {
                put("mcs.sdk4.loginstatus", "true")
                put("mcs.sdk4.uid", uid)
            } else {
                put("mcs.sdk4.loginstatus", "false")
                put("mcs.sdk4.uid", "User not Logged-In")
            }
            ssoId?.let {
                put("mcs.sdk4.ssoid", ssoId)
            }
            put("mcs.sdk4.usertype", "Free")
            mcMobileSSO.getSession()?.let { user ->
                if (!user.isExpired()) {
                    when {
                        user.getProvider().equals("mediacorpidp", true) -> {
                            put("mcs.sdk4.loginsource", "ExampleCorp")
                        }

                        user.getProvider().equals("google", true) -> {
                            put("mcs.sdk4.loginsource", "Google")
                        }

                        user.getProvider().equals("facebook", true) -> {
                            put("mcs.sdk4.loginsource", "FACEBOOK")
                        }

                        user.getProvider().equals("apple", true) -> {
                            put("mcs.sdk4.loginsource", "Apple")
                        }

                        else -> {
                            put("mcs.sdk4.loginsource", "NA")
                        }
                    }
                } else {
                    put("mcs.sdk4.loginsource", "NA")
                }
            } ?: run {
                put("mcs.sdk4.loginsource", "NA")
            }
            put("mcs.sdk4.newrepeat", "New")
        }
    }

    /**
     * Copies the article's omniture fields under fixed keys and writes "NA" for each missing one;
     * previousPage and the article id are written as given. contenttitle prefers the omniture
     * name, then the article title, then "NA".
     */
    private fun getArticleContextData(
        omniture: ArticleAnalyticsResponse.Omniture,
        previousPage: String,
        article: Article
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put("mcs.sdk4.uuid", omniture.uuid ?: "NA")
            put("mcs.sdk4.custompagename", omniture.customPageName ?: "NA")
            put("mcs.sdk4.previouspage", previousPage)
            put("mcs.sdk4.sitelanguage", omniture.siteLanguage ?: "NA")
            put("mcs.sdk4.contenttype", omniture.contentType ?: "NA")
            put("mcs.sdk4.contentid", article.id)
            put("mcs.sdk4.contenttitle", omniture.contentName ?: article.title ?: "NA")
            put("mcs.sdk4.contentpublishdate", omniture.contentPublishDate ?: "NA")
            put("mcs.sdk4.pageurl", omniture.pageUrl ?: "NA")
            // Joins the non-null ciaWidgets titles with the default ", " separator: titles "A",
            // null, "B" give "A, B", and an empty list gives an empty string. Map keys are
            // case-sensitive, so this entry and the ciaKeywords entry further down are kept apart.
            put(
                "mcs.sdk4.ciakeywords",
                article.ciaWidgets.mapNotNull { it.title }.joinToString(
                    transform = { it }
                )
            )
            put("mcs.sdk4.sitesection", omniture.siteSection ?: "NA")
            put("mcs.sdk4.authorname", omniture.authorName ?: "NA")
            put("mcs.sdk4.channel", omniture.channel ?: "NA")
            put("mcs.sdk4.hier1", omniture.hier1 ?: "NA")
            put("mcs.sdk4.server", omniture.server ?: "NA")
            // This is the only key here with a different prefix; downstream readers see it under
            // that exact name.
            put("s.visitorNamespace", omniture.visitorNameSpace ?: "NA")
            put("mcs.sdk4.division", omniture.division ?: "NA")
            put("mcs.sdk4.site", omniture.site ?: "NA")
            put("mcs.sdk4.subsection", omniture.subSection ?: "NA")
            put("mcs.sdk4.subsection2", omniture.subSection2 ?: "NA")
            put("mcs.sdk4.hourofday", omniture.hourOfDay ?: "NA")
            put("mcs.sdk4.dayofweek", omniture.dayOfWeek ?: "NA")
            put("mcs.sdk4.daytype", omniture.dayType ?: "NA")
            put("mcs.sdk4.cpv", omniture.cpv ?: "NA")
            put("mcs.sdk4.ciaKeywords", omniture.ciaKeyword ?: "NA")
            put("mcs.sdk4.cmKeywords", omniture.cmKeywords ?: "NA")
            put("mcs.sdk4.sponsor", omniture.sponsorName ?: "NA")
            put("mcs.sdk4.pagesection", omniture.section ?: "NA")
            put("mcs.sdk4.contentsource", omniture.contentSource ?: "NA")
            put("mcs.sdk4.doctype", omniture.docType ?: "NA")
            // The check is case-sensitive: a previous page of "app:inbox" adds the internal id,
            // while "Inbox" does not.
            if (previousPage.contains("inbox"))
                put("mcs.sdk4.internalid", "Inbox|acme")
        }
    }

    /**
     * Unlike the article map, it takes the content id from the caller and adds subsection1, a
     * thumbnail URL, and three nested values turned into text. Each nested value is "NA" unless
     * the omniture field is the subtype named in its branch.
     */
    private fun getHoroscopeContextData(
        contentId: String,
        omniture: ArticleAnalyticsResponse.Omniture,
        previousPage: String
    ): Map<String, String?> {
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
            put(
                "mcs.sdk4.photo_gallery", when (omniture.photoGallery) {
                    is AnalyticsPhotoGallery.PhotoGalleryList -> {
                        getPhotoGallery((omniture.photoGallery as AnalyticsPhotoGallery.PhotoGalleryList))
                    }

                    else -> "NA"
                }
            )
            put(
                "mcs.sdk4.podcasts", when (omniture.podcasts) {
                    is AnalyticsPodcast.PodcastList -> {
                        getPodcastList((omniture.podcasts as AnalyticsPodcast.PodcastList))
                    }

                    else -> "NA"
                }
            )
            put(
                "mcs.sdk4.selritia", when (omniture.selriTia) {
                    is AnalyticsSelriTia.SelriTiaObject -> {
                        getSelriTia((omniture.selriTia as AnalyticsSelriTia.SelriTiaObject))
                    }

                    else -> "NA"
                }
            )
        }
    }

    /**
     * The result is the text form of a Map, for example
     * "{mcs.sdk4.photo_gallery_photo1={mcs.sdk4.mediaid=1, ...}, mcs.sdk4.photo_gallery_photo2=...}",
     * one numbered key per photo. A null list gives "{}".
     */
    private fun getPhotoGallery(value: AnalyticsPhotoGallery.PhotoGalleryList): String {
        return mutableMapOf<String, String?>().apply {
            // A null list adds nothing, and mutableMapOf keeps insertion order, so both the
            // numbering and the text order follow the list.
            value.value?.forEachIndexed { index, it ->
                val galleryList = mutableMapOf<String, String?>().apply {
                    put("mcs.sdk4.mediaid", it.mediaId ?: "NA")
                    put("mcs.sdk4.mediatitle", it.mediaTitle ?: "NA")
                    put("mcs.sdk4.mediaurl", it.mediaUrl ?: "NA")
                    put("mcs.sdk4.mediatype", it.mediaType ?: "NA")
                    put("mcs.sdk4.mediapublishdate", it.mediaPublishDate ?: "NA")
                    put("mcs.sdk4.mediacontenttype", it.mediaContentType ?: "NA")
                    put("mcs.sdk4.mediacategory", it.mediaCategory ?: "NA")
                    put("mcs.sdk4.mediaseriesname", it.mediaSeriesName ?: "NA")
                    put("mcs.sdk4.mediareferenceid", it.mediaReferenceId ?: "NA")
                    put("mcs.sdk4.masrefid", it.massRefId ?: "NA")
                    put("mcs.sdk4.mediaplayer", it.mediaPlayer ?: "NA")
                }
                // index is zero-based, so the first photo becomes photo1. The inner map is stored
                // as its toString text, not as a map.
                put("mcs.sdk4.photo_gallery_photo${index + 1}", "$galleryList")
            }
        }.toString()
    }

    /**
     * Has the same shape as the photo gallery text, with duration and audio type added for each
     * entry. Two podcasts give the keys podcast1 and podcast2 in list order, and a null list gives
     * "{}".
     */
    private fun getPodcastList(value: AnalyticsPodcast.PodcastList): String {
        return mutableMapOf<String, String?>().apply {
            value.value?.forEachIndexed { index, it ->
                val podcastList = mutableMapOf<String, String?>().apply {
                    put("mcs.sdk4.mediaid", it.mediaId ?: "NA")
                    put("mcs.sdk4.mediatitle", it.mediaTitle ?: "NA")
                    put("mcs.sdk4.mediaurl", it.mediaUrl ?: "NA")
                    put("mcs.sdk4.mediatype", it.mediaType ?: "NA")
                    put("mcs.sdk4.mediapublishdate", it.mediaPublishDate ?: "NA")
                    put("mcs.sdk4.mediacontenttype", it.mediaContentType ?: "NA")
                    put("mcs.sdk4.mediacategory", it.mediaCategory ?: "NA")
                    put("mcs.sdk4.mediaseriesname", it.mediaSeriesName ?: "NA")
                    put("mcs.sdk4.mediareferenceid", it.mediaReferenceId ?: "NA")
                    put("mcs.sdk4.masrefid", it.massRefId ?: "NA")
                    put("mcs.sdk4.mediaplayer", it.mediaPlayer ?: "NA")
                    put("mcs.sdk4.mediaduration", it.mediaDuration ?: "NA")
                    put("mcs.sdk4.audiotype", it.audioType ?: "NA")
                }
                put("mcs.sdk4.podcast${index + 1}", "$podcastList")
            }
        }.toString()
    }

    /**
     * Always writes all twelve keys, so a null inner value yields map text in which every value is
     * "NA", rather than "{}".
     */
    private fun getSelriTia(value: AnalyticsSelriTia.SelriTiaObject): String {
        return mutableMapOf<String, String?>().apply {
            put("mcs.sdk4.mediaid", value.value?.mediaId ?: "NA")
            put("mcs.sdk4.mediatitle", value.value?.mediaTitle ?: "NA")
            put("mcs.sdk4.mediaurl", value.value?.mediaUrl ?: "NA")
            put("mcs.sdk4.mediatype", value.value?.mediaType ?: "NA")
            put("mcs.sdk4.mediapublishdate", value.value?.mediaPublishDate ?: "NA")
            put("mcs.sdk4.mediacontenttype", value.value?.mediaContentType ?: "NA")
            put("mcs.sdk4.mediacategory", value.value?.mediaCategory ?: "NA")
            put("mcs.sdk4.mediaseriesname", value.value?.mediaSeriesName ?: "NA")
            put("mcs.sdk4.mediareferenceid", value.value?.mediaReferenceId ?: "NA")
            put("mcs.sdk4.masrefid", value.value?.massRefId ?: "NA")
            put("mcs.sdk4.mediaplayer", value.value?.mediaPlayer ?: "NA")
            put("mcs.sdk4.mediasource", value.value?.mediaSource ?: "NA")
        }.toString()
    }

    /**
     * Mirrors the article map for a program, reading the id, the title and the ciaWidgets titles
     * from ProgramAnalytics. It writes no uuid and never adds the inbox internal id.
     */
    private fun getProgramContextData(
        omniture: ArticleAnalyticsResponse.Omniture,
        previousPage: String,
        analytics: ProgramAnalytics
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put("mcs.sdk4.custompagename", omniture.customPageName ?: "NA")
            put("mcs.sdk4.previouspage", previousPage)
            put("mcs.sdk4.sitelanguage", omniture.siteLanguage ?: "NA")
            put("mcs.sdk4.contenttype", omniture.contentType ?: "NA")
            put("mcs.sdk4.contentid", analytics.id)
            put("mcs.sdk4.contenttitle", omniture.contentName ?: analytics.title ?: "NA")
            put("mcs.sdk4.contentpublishdate", omniture.contentPublishDate ?: "NA")
            put("mcs.sdk4.pageurl", omniture.pageUrl ?: "NA")
            put(
                "mcs.sdk4.ciakeywords",
                analytics.ciaWidgets.mapNotNull { it.title }.joinToString(
                    transform = { it }
                )
            )
            put("mcs.sdk4.sitesection", omniture.siteSection ?: "NA")
            put("mcs.sdk4.authorname", omniture.authorName ?: "NA")
            put("mcs.sdk4.channel", omniture.channel ?: "NA")
            put("mcs.sdk4.hier1", omniture.hier1 ?: "NA")
            put("mcs.sdk4.server", omniture.server ?: "NA")
            put("s.visitorNamespace", omniture.visitorNameSpace ?: "NA")
            put("mcs.sdk4.division", omniture.division ?: "NA")
            put("mcs.sdk4.site", omniture.site ?: "NA")
            put("mcs.sdk4.subsection", omniture.subSection ?: "NA")
            put("mcs.sdk4.subsection2", omniture.subSection2 ?: "NA")
            put("mcs.sdk4.hourofday", omniture.hourOfDay ?: "NA")
            put("mcs.sdk4.dayofweek", omniture.dayOfWeek ?: "NA")
            put("mcs.sdk4.daytype", omniture.dayType ?: "NA")
            put("mcs.sdk4.cpv", omniture.cpv ?: "NA")
            put("mcs.sdk4.ciaKeywords", omniture.ciaKeyword ?: "NA")
            put("mcs.sdk4.cmKeywords", omniture.cmKeywords ?: "NA")
            put("mcs.sdk4.sponsor", omniture.sponsorName ?: "NA")
            put("mcs.sdk4.pagesection", omniture.section ?: "NA")
            put("mcs.sdk4.contentsource", omniture.contentSource ?: "NA")
            put("mcs.sdk4.doctype", omniture.docType ?: "NA")
        }
    }

    /**
     * Builds page context from page omniture. Some keys ignore the response: cpv is always "true"
     * and the visitor namespace is a constant. A missing server falls back to a fixed name rather
     * than "NA".
     */
    private fun getPageContextData(
        omniture: PageAnalyticsResponse.Omniture,
        previousPage: String,
        msgCount: Any?
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put("mcs.sdk4.uuid", omniture.uuid ?: "NA")
            put("mcs.sdk4.server", omniture.server ?: "acme")
            // A pageName containing page_not_found in any case, such as "App:Page_Not_Found", adds
            // an error page type; for any other pageName the key is absent.
            if (omniture.pageName?.contains("page_not_found", true) == true) {
                put("mcs.sdk4.pagetype", "Error Page")
            }
            put("mcs.sdk4.custompagename", omniture.customPageName ?: "NA")
            put("mcs.sdk4.previouspage", previousPage)
            put("mcs.sdk4.sitelanguage", omniture.siteLanguage ?: "NA")
            put("mcs.sdk4.contenttype", omniture.contentType ?: "NA")
            put("mcs.sdk4.channel", omniture.channel ?: "NA")
            put("mcs.sdk4.hier1", omniture.hier1 ?: "NA")
            put("mcs.sdk4.site", omniture.site ?: "NA")
            put("mcs.sdk4.sitesection", omniture.siteSection ?: "NA")
            put("mcs.sdk4.hourofday", omniture.hourOfDay ?: "NA")
            put("mcs.sdk4.dayofweek", omniture.dayOfWeek ?: "NA")
            put("mcs.sdk4.daytype", omniture.dayType ?: "NA")
            put("mcs.sdk4.cpv", "true")
            put("s.visitorNamespace", "examplecorp")
            put("mcs.sdk4.subsection", omniture.subSection ?: "NA")
            put("mcs.sdk4.subsection2", omniture.subSection2 ?: "NA")
            put("mcs.sdk4.subsection3", omniture.subSection3 ?: "NA")
            put("mcs.sdk4.pageurl", omniture.pageUrl ?: "NA")
            put("mcs.sdk4.ciaKeywords", omniture.ciaKeywords ?: "NA")
            put("mcs.sdk4.cmKeywords", omniture.cmKeywords ?: "NA")
            // Content keys appear only when contentId is non-null and not exactly "NA". The
            // comparison is case-sensitive, so "na" still adds them.
            if (omniture.contentId != null && !omniture.contentId.equals("NA")) {
                put("mcs.sdk4.contentid", omniture.contentId ?: "NA")
                put("mcs.sdk4.contenttitle", omniture.contentName ?: "NA")
                put("mcs.sdk4.contentname", omniture.contentName ?: "NA")
                put("mcs.sdk4.contentlength", omniture.contentLength ?: "NA")
                put("mcs.sdk4.contentpublishdate", omniture.contentPublishDate ?: "NA")
                put("mcs.sdk4.contentsource", omniture.contentSource ?: "NA")
            }
            // Media keys are added only when the page has no URL; with a URL present, none of the
            // eleven media keys exist in the map.
            if (omniture.pageUrl == null) {
                put("mcs.sdk4.mediaid", omniture.mediaId ?: "NA")
                put("mcs.sdk4.mediatitle", omniture.mediaTitle ?: "NA")
                put("mcs.sdk4.mediaurl", omniture.mediaUrl ?: "NA")
                put("mcs.sdk4.mediatype", omniture.mediaType ?: "NA")
                put("mcs.sdk4.mediapublishdate", omniture.mediaPublishDate ?: "NA")
                put("mcs.sdk4.mediacontenttype", omniture.mediaContentType ?: "NA")
                put("mcs.sdk4.mediacategory", omniture.mediaCategory ?: "NA")
                put("mcs.sdk4.mediaseriesname", omniture.mediaSeriesName ?: "NA")
                put("mcs.sdk4.mediareferenceid", omniture.mediaReferenceId ?: "NA")
                put("mcs.sdk4.masrefid", omniture.massRefId ?: "NA")
                put("mcs.sdk4.mediaplayer", omniture.mediaPlayer ?: "NA")
            }
            put("mcs.sdk4.division", omniture.division ?: "NA")
            // A count of any type is written through its string form, so 3 becomes "3"; a null
            // count leaves the key out.
            msgCount?.let { put("mcs.sdk4.numberofinboxmsg", "$it") }
        }
    }

    /**
     * A null id gives an empty map. Callers build the id with a string template, so when their map
     * lacks the entry they pass the text "null", not null.
     */
    private fun getAnalyticsToolsContextDataMap(lotameId: String?): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            lotameId?.let {
                put("mcs.sdk4.lotameid", it)
            }
        }
    }

    // Converts "h:m:s", "m:s" or plain seconds into seconds; other text without a colon gives 0.0.
    private fun getDuration(duration: String?): Double {
        if (duration != null) {
            return if (duration.contains(":")) {
                val parts = duration.split(":")
                // With two or more colons only the first three parts count: "1:02:03" gives 1*3600
                // + 2*60 + 3.0 = 3723.0. Hours and minutes go through toInt, so a fractional or
                // non-numeric part there throws NumberFormatException.
                if (parts.size > 2) {
                    parts.first().toInt() * 60 * 60 + parts[1].toInt() * 60 + parts[2].toDouble()
                } else {
                    // One colon is read as minutes and seconds: "2:03.5" gives 2*60 + 3.5 = 123.5.
                    parts.first().toInt() * 60 + parts[1].toDouble()
                }
            } else {
                duration.toDoubleOrNull() ?: 0.0
            }
        }
        // A null duration also lands here and gives 0.0.
        return 0.0
    }

    /**
     * Picks one of two paths by event.isFromLandingPage, where a null flag counts as false. Both
     * paths end by setting the media view flag to "true".
     */
    private fun getVideoMediaData(
        event: SessionStartEvent,
        omniture: ArticleAnalyticsResponse.Omniture?,
        language: String,
        playerPageOmniture: PageAnalyticsResponse.Omniture?,
        landingPageOmniture: PageAnalyticsResponse.Omniture?,
        previousPage: String
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            // Context comes from the player page, and media fields come from the landing page.
            // Both helpers write custompagename and pageurlevar, and the second putAll wins, so
            // the final values are the player page's own values or "NA"; the built page-name
            // fallback is replaced.
            if (event.isFromLandingPage == true) {
                putAll(getLivestreamMediaContextData(event, playerPageOmniture, language, previousPage))
                putAll(getLivestreamVideoData(landingPageOmniture, playerPageOmniture, event))
            } else {
                putAll(getMediaContextData(event, omniture, language, previousPage))
                // Removed here so that a cmKeywords entry survives only when the matched video
                // supplies its own keywords.
                remove("mcs.sdk4.cmKeywords")
                when (omniture?.videos) {
                    is AnalyticsVideo.VideoList -> {
                        (omniture.videos as AnalyticsVideo.VideoList).value?.find { it.mediaId == event.mediaId }
                            .let {
                                // The lookup matches event.mediaId exactly, and .let runs even
                                // when nothing matches, so each key then falls back to event
                                // values or defaults. Because == treats two nulls as equal, an
                                // event with no mediaId matches the first video that also has
                                // none.
                                put("mcs.sdk4.mediatitle", it?.mediaTitle ?: "acme${event.mediaTitle}")
                                put("mcs.sdk4.mediaduration", it?.mediaDuration ?: (event.mediaDuration ?: "NA"))
                                put("mcs.sdk4.mediacategory", it?.mediaCategory ?: (event.mediaCategory ?: "NA"))
                                put("mcs.sdk4.houseid", event.houseId ?: "NA")
                                put("mcs.sdk4.mediaplayer", it?.mediaPlayer ?: brightCovePlayer())
                                put(
                                    "mcs.sdk4.mediacontenttype",
                                    it?.mediaContentType ?: "acme_Free_${event.mediaCategory}_Video"
                                )
                                // The video's own type wins; otherwise the event's typeOfContent
                                // is used, then "NA".
                                put("mcs.sdk4.videotype", it?.videoType ?: (event.typeOfContent ?: "NA"))
                                put(
                                    "mcs.sdk4.mediainfo", it?.mediaInfo ?: "acme:${event.mediaId}:" +
                                            "${event.mediaDuration}:F:${event.typeOfContent}:" +
                                            "NA:NA:NA:NA:NA:NA:NA:NA:NA"
                                )
                                put("mcs.sdk4.mediapublishdate", it?.mediaPublishDate ?: event.mediaPublishDate ?: "NA")
                                put("a.media.name", it?.mediaTitle ?: event.mediaName ?: "NA")
                                put("mcs.sdk4.mediaseriesname", it?.mediaSeriesName ?: (event.mediaSeriesName ?: "NA"))
                                put("mcs.sdk4.mediatype", it?.mediaType ?: event.mediaType ?: "NA")
                                put(
                                    "mcs.sdk4.mediareferenceid",
                                    it?.mediaReferenceId ?: (event.mediaReferenceId ?: "NA")
                                )
                                put("mcs.sdk4.masrefid", it?.massRefId ?: "NA")
                                put("mcs.sdk4.mediaurl", it?.mediaUrl ?: event.mediaUrl ?: "NA")
                                put("mcs.sdk4.mediaid", it?.mediaId ?: event.mediaId ?: "NA")
                                // omniture is non-null here because the when only reaches this
                                // branch for a VideoList.
                                put("mcs.sdk4.custompagename", omniture.customPageName ?: "NA")
                                put("mcs.sdk4.pageurlevar", omniture.pageUrl ?: "NA")
                                put("mcs.sdk4.videourl", it?.mediaUrl ?: event.mediaUrl ?: "NA")
                                it?.cmVideoKeywords?.let {
                                    put("mcs.sdk4.cmKeywords", it)
                                }
                                // Site section, content source and doc type are taken from the
                                // player page; they replace the article values the base map wrote,
                                // and page section is added.
                                put("mcs.sdk4.sitesection", playerPageOmniture?.siteSection ?: "NA")
                                put("mcs.sdk4.pagesection", playerPageOmniture?.section ?: "NA")
                                put("mcs.sdk4.contentsource", playerPageOmniture?.contentSource ?: "NA")
                                put("mcs.sdk4.doctype", playerPageOmniture?.docType ?: "NA")
                            }
                    }

                    else -> {
                        // Titles that already begin with the tested prefix, in any case, get no
                        // extra prefix; every other title gets one ending in an underscore.
                        val houseMediaTitle =
                            if (event.mediaTitle?.startsWith("cna_", true) == true) {
                                ""
                            } else {
                                "acme_"
                            }
                        put(
                            "mcs.sdk4.mediatitle", houseMediaTitle + (event.mediaTitle)
                        )
                        // Whole numbers parse directly; anything else goes through getDuration and
                        // is cut to an Int. So "90" gives 90, "1:30.9" gives 90, "90.5" gives 90,
                        // and a null duration stays null and is written as "NA".
                        var duration = try {
                            event.mediaDuration?.toInt()
                        } catch (e: NumberFormatException) {
                            getDuration(event.mediaDuration).toInt()
                        }
                        put("mcs.sdk4.mediaduration", "${duration ?: "NA"}")
                        put("mcs.sdk4.mediacategory", event.mediaCategory ?: "NA")
                        put("mcs.sdk4.houseid", event.houseId ?: "NA")
                        put("mcs.sdk4.mediaplayer", brightCovePlayer())
                        put("mcs.sdk4.mediacontenttype", "acme_Free_${event.mediaCategory}_Video")
                        put("mcs.sdk4.videotype", event.typeOfContent ?: "NA")
                        // Uses the parsed duration, so an event duration of "1:30" appears as 90
                        // inside this text.
                        put(
                            "mcs.sdk4.mediainfo",
                            "acme:${event.mediaId}:$duration:F:${event.typeOfContent}:NA:NA:NA:NA:NA:NA:NA:NA:NA"
                        )
                        put("mcs.sdk4.mediapublishdate", event.mediaPublishDate ?: "NA")
                        put("a.media.name", event.mediaName ?: "NA")
                        put("mcs.sdk4.mediaseriesname", event.mediaSeriesName ?: "NA")
                        put("mcs.sdk4.mediatype", event.mediaType ?: "NA")
                        put("mcs.sdk4.mediareferenceid", event.mediaReferenceId ?: "NA")
                        put("mcs.sdk4.masrefid", "NA")
                        put("mcs.sdk4.mediaurl", event.mediaUrl ?: "NA")
                        put("mcs.sdk4.mediaid", event.mediaId ?: "NA")
                        put("mcs.sdk4.videourl", event.mediaUrl ?: "NA")
                        // With no video list, the page name, the URL and the section fields all
                        // come from the player page.
                        put("mcs.sdk4.custompagename", playerPageOmniture?.customPageName ?: "NA")
                        put("mcs.sdk4.pageurlevar", playerPageOmniture?.pageUrl ?: "NA")
                        put("mcs.sdk4.sitesection", playerPageOmniture?.siteSection ?: "NA")
                        put("mcs.sdk4.pagesection", playerPageOmniture?.section ?: "NA")
                        put("mcs.sdk4.contentsource", playerPageOmniture?.contentSource ?: "NA")
                        put("mcs.sdk4.doctype", playerPageOmniture?.docType ?: "NA")
                    }
                }
            }
            put("a.media.view", "true")
        }
    }

    /**
     * Media fields come from the first parameter; only custompagename and pageurlevar come from
     * the second. In the one call, the first is the landing page and the second is the player
     * page. The duration is written as received, without parsing.
     */
    private fun getLivestreamVideoData(
        omniture: PageAnalyticsResponse.Omniture?,
        landingpage: PageAnalyticsResponse.Omniture?,
        event: SessionStartEvent
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            // With no page title, the event title gets the fixed prefix with no underscore between
            // them.
            put("mcs.sdk4.mediatitle", omniture?.mediaTitle ?: "acme${event.mediaTitle}")
            put(
                "mcs.sdk4.mediaduration",
                (omniture?.mediaDuration ?: (event.mediaDuration ?: "NA"))
            )
            put("mcs.sdk4.houseid", event.houseId ?: "NA")
            put("mcs.sdk4.mediaplayer", omniture?.mediaPlayer ?: brightCovePlayer())
            put(
                "mcs.sdk4.mediacontenttype",
                omniture?.mediaContentType ?: "acme_Free_${event.mediaCategory}_Video"
            )
            put(
                "mcs.sdk4.mediainfo", omniture?.mediaInfo ?: ("acme:${event.mediaId}:" +
                        "${event.mediaDuration}:F:${event.typeOfContent}:" +
                        "NA:NA:NA:NA:NA:NA:NA:NA:NA")
            )
            put("a.media.name", omniture?.mediaTitle ?: event.mediaName ?: "NA")
            put(
                "mcs.sdk4.mediaseriesname",
                omniture?.mediaSeriesName ?: (event.mediaSeriesName ?: "NA")
            )
            put(
                "mcs.sdk4.mediatype",
                omniture?.mediaType ?: event.mediaType ?: "NA"
            )
            put(
                "mcs.sdk4.mediareferenceid",
                omniture?.mediaReferenceId ?: (event.mediaReferenceId ?: "NA")
            )
            put("mcs.sdk4.masrefid", omniture?.massRefId ?: "NA")
            put("mcs.sdk4.mediaurl", omniture?.mediaUrl ?: event.mediaUrl ?: "NA")
            put("mcs.sdk4.mediaid", omniture?.mediaId ?: (event.mediaId ?: "NA"))
            put("mcs.sdk4.custompagename", landingpage?.customPageName ?: "NA")
            put("mcs.sdk4.pageurlevar", landingpage?.pageUrl ?: "NA")
            put("mcs.sdk4.videourl", omniture?.mediaUrl ?: event.mediaUrl ?: "NA")
            put("a.media.playername", omniture?.mediaPlayer ?: brightCovePlayer())
            put("a.media.view", "true")
            // cmKeywords is written only when the page supplies video keywords; otherwise the key
            // is absent.
            omniture?.cmVideoKeywords?.let {
                put("mcs.sdk4.cmKeywords",it)
            }
        }
    }

    /**
     * Follows the same pattern as the video path: the base context, then the fields of the podcast
     * whose mediaId equals the event's, falling back to event values when no podcast list exists.
     */
    private fun getAudioMediaData(
        event: SessionStartEvent,
        omniture: ArticleAnalyticsResponse.Omniture?,
        language: String,
        previousPage: String
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            putAll(getMediaContextData(event, omniture, language, previousPage))
            when (omniture?.podcasts) {
                is AnalyticsPodcast.PodcastList -> {
                    (omniture.podcasts as AnalyticsPodcast.PodcastList).value?.find { it.mediaId == event.mediaId }
                        .let {
                            // .let runs even when no podcast matches, so each key falls back to
                            // event fields or fixed defaults.
                            put("mcs.sdk4.mediatitle", it?.mediaTitle ?: "acme_${event.mediaTitle}")
                            put(
                                "mcs.sdk4.mediaduration",
                                it?.mediaDuration ?: (event.mediaDuration ?: "NA")
                            )
                            put(
                                "mcs.sdk4.mediacategory",
                                it?.mediaCategory ?: (event.mediaCategory ?: "NA")
                            )
                            put("mcs.sdk4.houseid", event.houseId ?: "NA")
                            put("mcs.sdk4.mediaplayer", it?.mediaPlayer ?: podcastPlayer())
                            put(
                                "mcs.sdk4.mediacontenttype",
                                it?.mediaContentType ?: "acme_Free_Podcast_Podcast"
                            )
                            // The podcast's audio type wins; otherwise the event's typeOfContent
                            // is used, then "NA".
                            put("mcs.sdk4.audiotype", it?.audioType ?: (event.typeOfContent ?: "NA"))
                            put(
                                "mcs.sdk4.mediainfo",
                                it?.mediaSource ?: (
                                        "acme:${event.mediaId}:" +
                                                "${event.mediaDuration}:F:Podcast:NA:NA:NA:NA:NA:NA" +
                                                ":NA" +
                                                ":NA:NA"
                                        )
                            )
                            put(
                                "mcs.sdk4.mediapublishdate",
                                it?.mediaPublishDate ?: (event.mediaPublishDate ?: "NA")
                            )
                            put("a.media.name", it?.mediaTitle ?: (event.mediaName ?: "NA"))
                            put(
                                "mcs.sdk4.mediaseriesname",
                                it?.mediaSeriesName ?: (event.mediaSeriesName ?: "NA")
                            )
                            put("mcs.sdk4.mediatype", it?.mediaType ?: (event.mediaType ?: "NA"))
                            put(
                                "mcs.sdk4.mediareferenceid",
                                (it?.mediaReferenceId ?: (event.mediaReferenceId ?: "NA"))
                            )
                            put("mcs.sdk4.masrefid", it?.massRefId ?: "NA")
                            put("mcs.sdk4.mediaurl", it?.mediaUrl ?: (event.mediaUrl ?: "NA"))
                            put("mcs.sdk4.mediaid", it?.mediaId ?: (event.mediaId ?: "NA"))
                            put("mcs.sdk4.custompagename", omniture?.customPageName ?: "NA")
                            put("mcs.sdk4.pageurlevar", omniture?.pageUrl ?: "NA")
                            put("mcs.sdk4.videourl", it?.mediaUrl ?: (event.mediaUrl ?: "NA"))
                        }
                }

                else -> {
                    // Parses the same way as the video path: "2:05" throws in toInt and gives 125
                    // through getDuration, and a null duration is written as "NA".
                    var duration = try {
                        event.mediaDuration?.toInt()
                    } catch (e: NumberFormatException) {
                        getDuration(event.mediaDuration).toInt()
                    }
                    put("mcs.sdk4.mediatitle", "acme_${event.mediaTitle}")
                    put("mcs.sdk4.mediaduration", "${duration ?: "NA"}")
                    put("mcs.sdk4.mediacategory", event.mediaCategory ?: "NA")
                    put("mcs.sdk4.houseid", event.houseId ?: "NA")
                    // A category equal to "radio" in any case picks the radio player name; any
                    // other category, null included, picks the video player name.
                    put(
                        "mcs.sdk4.mediaplayer",
                        if (event.mediaCategory?.equals(
                                "radio",
                                true
                            ) == true
                        ) radioPlayer() else brightCovePlayer()
                    )
                    put("mcs.sdk4.mediacontenttype", "acme_Free_${event.mediaCategory}_Podcast")
                    put("mcs.sdk4.videotype", event.typeOfContent ?: "NA")
                    put(
                        "mcs.sdk4.mediainfo",
                        "acme:${event.mediaId}:$duration:F:Podcast:NA:NA:NA:NA:NA:NA:NA:NA:NA"
                    )
                    put("mcs.sdk4.mediapublishdate", event.mediaPublishDate ?: "NA")
                    put("a.media.name", event.mediaName ?: "NA")
                    put("mcs.sdk4.mediaseriesname", event.mediaSeriesName ?: "NA")
                    put("mcs.sdk4.mediatype", event.mediaType ?: "NA")
                    put("mcs.sdk4.mediareferenceid", event.mediaReferenceId ?: "NA")
                    put("mcs.sdk4.masrefid", "NA")
                    put("mcs.sdk4.mediaurl", event.mediaUrl ?: "NA")
                    put("mcs.sdk4.mediaid", event.mediaId ?: "NA")
                    put("mcs.sdk4.videourl", event.mediaUrl ?: "NA")
                    put("mcs.sdk4.custompagename", omniture?.customPageName ?: "NA")
                    put("mcs.sdk4.pageurlevar", omniture?.pageUrl ?: "NA")
                }
            }
            put("mcs.sdk4.doctype", omniture?.docType ?: "NA")
        }
    }

    /**
     * Here omniture is the landing page and playerpageOmniture is the player page, as
     * trackMediaEvent passes them. The language argument is only handed on to the radio context
     * helper.
     */
    private fun getRadioAudioMediaData(
        event: SessionStartEvent,
        omniture: PageAnalyticsResponse.Omniture?,
        playerpageOmniture: PageAnalyticsResponse.Omniture?,
        language: String,
        previousPage: String
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            putAll(
                getRadioMediaContextData(
                    event,
                    omniture,
                    playerpageOmniture,
                    language,
                    previousPage
                )
            )
            // The parsed duration feeds only the mediainfo fallback; "3:00", for example, appears
            // there as 180. mediaduration itself is the page value or "NA", never the event's
            // value.
            var duration = try {
                event.mediaDuration?.toInt()
            } catch (e: NumberFormatException) {
                getDuration(event.mediaDuration).toInt()
            }
            put("mcs.sdk4.mediatitle", omniture?.mediaTitle ?: ("acme_${event.mediaTitle}"))
            put(
                "mcs.sdk4.mediaduration",
                omniture?.mediaDuration ?: "NA"
            )
            put("mcs.sdk4.mediacategory", event.mediaCategory ?: "NA")
            put("mcs.sdk4.houseid", event.houseId ?: "NA")
            put(
                "mcs.sdk4.mediaplayer",
                if (event.mediaCategory?.equals("radio", true) == true) radioPlayer() else
                    brightCovePlayer()
            )
            put(
                "mcs.sdk4.mediacontenttype",
                omniture?.mediaContentType ?: ("acme_Free_${event.mediaCategory}_Podcast")
            )
            put(
                "mcs.sdk4.mediainfo",
                omniture?.mediaInfo ?: "acme:${omniture?.mediaId}:" +
                        "${duration?.toString()}:F:Podcast:NA:NA:NA:NA:NA:NA" +
                        ":NA" +
                        ":NA:NA"
            )
            put("mcs.sdk4.mediapublishdate", event.mediaPublishDate ?: "NA")
            put(
                "a.media.name",
                omniture?.mediaTitle ?: "NA"
            )
            put("mcs.sdk4.mediaseriesname", event.mediaSeriesName ?: "NA")
            put("mcs.sdk4.mediatype", event.mediaType ?: "NA")
            put("mcs.sdk4.mediareferenceid", event.mediaReferenceId ?: "NA")
            put("mcs.sdk4.masrefid", "NA")
            put("mcs.sdk4.mediaurl", event.mediaUrl ?: "NA")
            put(
                "mcs.sdk4.mediaid",
                (omniture?.mediaId ?: (event.mediaId ?: "NA"))
            )
            put("mcs.sdk4.videourl", event.mediaUrl ?: "NA")
            // Only the page URL comes from the player page; the remaining media keys come from the
            // landing page or the event.
            put("mcs.sdk4.pageurlevar", playerpageOmniture?.pageUrl ?: "NA")
            put("mcs.sdk4.doctype", omniture?.docType ?: "NA")
        }
    }

    /**
     * Serves as the shared base for the article-linked media paths. Each omniture field wins;
     * otherwise the value falls back to the passed language, the event's article id, title or
     * keywords, or a channel or page name built from brand(). A missing page name with article
     * title "Budget" becomes the fixed prefix, the brand and "Budget" joined by colons.
     */
    private fun getMediaContextData(
        event: MediaEvent,
        omniture: ArticleAnalyticsResponse.Omniture?,
        siteLanguage: String,
        previousPage: String
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put(
                "mcs.sdk4.sitelanguage",
                omniture?.siteLanguage ?: siteLanguage
            )
            put("mcs.sdk4.site", omniture?.site ?: "NA")
            put("mcs.sdk4.channel", omniture?.channel ?: "sg:acme:${context.brand()}")
            put("mcs.sdk4.contentid", omniture?.contentId ?: (event.articleId ?: "NA"))
            put("mcs.sdk4.contenttitle", omniture?.contentName ?: (event.articleTitle ?: "NA"))
            put(
                "mcs.sdk4.custompagename",
                omniture?.customPageName ?: ("sg:acme:${context.brand()}:${event.articleTitle ?: "NA"}")
            )
            // Video and TTS callers remove this key again, so they only send keywords that the
            // media entry itself provides.
            put("mcs.sdk4.cmKeywords", omniture?.cmKeywords ?: "NA")
            put("mcs.sdk4.ciaKeywords", omniture?.ciaKeyword ?: (event.ciaKeyWords ?: "NA"))
            put("mcs.sdk4.pageurlevar", omniture?.pageUrl ?: "NA")
            put("mcs.sdk4.contenttype", omniture?.contentType ?: "NA")
            put("mcs.sdk4.doctype", omniture?.docType ?: "NA")
            put("mcs.sdk4.sponsor", omniture?.sponsorName ?: "NA")
            put("mcs.sdk4.sitesection", omniture?.siteSection ?: "NA")
            put("mcs.sdk4.contentsource", omniture?.contentSource ?: "NA")
            put("mcs.sdk4.previouspage", previousPage)
            put("mcs.sdk4.contentpublishdate", omniture?.contentPublishDate ?: "NA")
        }
    }

    /**
     * With a null event, which trackAction passes, the base context and the ttsplay flag are
     * skipped and only the TTS media keys are built. Keywords are removed, so no cmKeywords entry
     * leaves this map.
     */
    private fun getTTSMediaData(
        event: SessionStartEvent?,
        omniture: ArticleAnalyticsResponse.Omniture?,
        language: String,
        previousPage: String
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            event?.let {
                putAll(getMediaContextData(event, omniture, language, previousPage))
                put("mcs.sdk4.ttsplay", "true")
            }
            remove("mcs.sdk4.cmKeywords")
            put("mcs.sdk4.pagesection", omniture?.section ?: "NA")
            (omniture?.tts as? AnalyticsMedia.AnalyticsMediaObj)?.value.let {
                // value.let, not ?.let, is used, so the block runs even without TTS data and every
                // key falls back to event values or defaults.
                put("mcs.sdk4.mediatitle", (it?.mediaTitle ?: ("acme${event?.mediaTitle}")))
                put("mcs.sdk4.houseid", event?.houseId ?: "NA")
                put("mcs.sdk4.mediaplayer", it?.mediaPlayer ?: ttsPlayer())
                put(
                    "mcs.sdk4.mediacontenttype",
                    it?.mediaContentType ?: "acme_Free_${event?.mediaCategory}_TTS"
                )
                put("a.contenttype", it?.mediaContentType ?: "acme_Free_${event?.mediaCategory}_TTS")
                // Unlike mediaplayer, this player name falls back to "NA", not to the TTS player
                // name.
                put("a.media.playername", it?.mediaPlayer ?: "NA")
                // The TTS duration and its mediainfo are used only when that duration is present
                // and not "NA" in any case. Otherwise the event's duration and a built mediainfo
                // are written, and the TTS mediaInfo is ignored.
                if (it?.mediaDuration != null && !it.mediaDuration.equals("NA", true)) {
                    put("mcs.sdk4.mediaduration", it.mediaDuration ?: "NA")
                    put(
                        "mcs.sdk4.mediainfo", it.mediaInfo ?: "acme:${event?.mediaId}:" +
                                "${event?.mediaDuration}:F:${event?.typeOfContent}:" +
                                "NA:NA:NA:NA:NA:NA:NA:NA:NA"
                    )
                } else {
                    put("mcs.sdk4.mediaduration", event?.mediaDuration ?: "NA")
                    put(
                        "mcs.sdk4.mediainfo", "acme:${event?.mediaId}:" +
                                "${event?.mediaDuration}:F:${event?.typeOfContent}:" +
                                "NA:NA:NA:NA:NA:NA:NA:NA:NA"
                    )
                }
                put("a.media.name", it?.mediaTitle ?: (event?.mediaName ?: "NA"))
                put("mcs.sdk4.mediaseriesname", it?.mediaSeriesName ?: (event?.mediaSeriesName ?: "NA"))
                put("mcs.sdk4.mediatype", it?.mediaType ?: (event?.mediaType ?: "NA"))
                put("mcs.sdk4.masrefid", it?.massRefId ?: "NA")
                put("mcs.sdk4.videourl", it?.mediaUrl ?: (event?.mediaUrl ?: "NA"))
            }
        }
    }

    /**
     * Reads from the caller's shared map. When the map holds a featuredcontent entry, the featured
     * event flag is set and the entry is copied as text; otherwise the result is empty.
     */
    private fun getDevelopingStoryContent(map: MutableMap<String, Any>): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            if (map.containsKey("mcs.sdk4.featuredcontent")) {
                put("mcs.sdk4.featuredevent", "true")
                put("mcs.sdk4.featuredcontent", "${map["mcs.sdk4.featuredcontent"]}")
            }
        }
    }

    /**
     * Player names are built from context.brand(), so they change with the brand; only the TTS
     * name is fixed.
     */
    private fun brightCovePlayer(): String {
        return "acme_${context.brand()}_brightcoveplayer"
    }

    private fun photoViewer(): String {
        return "acme_${context.brand()}_photoviewer"
    }

    private fun podcastPlayer(): String {
        return "acme_${context.brand()}_podcastplayer"
    }

    private fun ttsPlayer(): String {
        return "acme_online_TTSPlayer"
    }

    private fun radioPlayer(): String {
        return "acme_${context.brand()}_radioplayer"
    }

    /**
     * Candidates are the gallery photos plus the thumbnail photo. The first candidate whose id or
     * URL equals the event's supplies the fields; otherwise event values are used. Both paths
     * write the same keys, and houseid takes the media reference id rather than a house id.
     */
    private fun getPhotoMediaData(
        omniture: ArticleAnalyticsResponse.Omniture?,
        event: MediaViewEvent,
        language: String,
        previousPage: String
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            putAll(getMediaContextData(event, omniture, language, previousPage))
            val analyticsMediaResponseList = mutableListOf<AnalyticsMediaResponse>()
            when (omniture?.photoGallery) {
                is AnalyticsPhotoGallery.PhotoGalleryList -> {
                    // A null gallery list adds nothing because of orEmpty.
                    analyticsMediaResponseList.addAll((omniture.photoGallery as AnalyticsPhotoGallery.PhotoGalleryList).value.orEmpty())
                }

                else -> {}
            }
            when (omniture?.thumbNailPhoto) {
                is AnalyticsThumbnailPhoto.ThumbnailPhotoObject -> {
                    (omniture.thumbNailPhoto as AnalyticsThumbnailPhoto.ThumbnailPhotoObject).value?.let {
                        analyticsMediaResponseList.add(it)
                    }
                }

                else -> {}
            }
            if (analyticsMediaResponseList.isNotEmpty()) {
                // == treats two nulls as equal, so an event without an id matches the first
                // candidate that also lacks one. .let runs even when nothing matches, giving much
                // the same event-based values as the empty-list branch.
                analyticsMediaResponseList.find { it.mediaId == event.mediaId || it.mediaUrl == event.mediaUrl }
                    .let {
                        put("mcs.sdk4.mediatitle", (it?.mediaTitle ?: "acme_${event.mediaTitle}"))
                        put(
                            "mcs.sdk4.mediacategory",
                            (it?.mediaCategory ?: (event.mediaCategory ?: "NA"))
                        )
                        put("mcs.sdk4.mediaplayer", it?.mediaPlayer ?: photoViewer())
                        put("a.media.playername", it?.mediaPlayer ?: photoViewer())
                        put(
                            "mcs.sdk4.mediacontenttype",
                            it?.mediaContentType ?: "acme_Free_Photo_Photo"
                        )
                        put(
                            "mcs.sdk4.mediainfo",
                            it?.mediaInfo ?: "acme:" +
                                    "${event.mediaId}:0" +
                                    ":F:PH:NA:NA:NA:NA:NA:NA:NA" +
                                    ":NA:NA"
                        )
                        put("a.media.name", (it?.mediaTitle ?: (event.mediaName ?: "NA")))
                        put(
                            "mcs.sdk4.mediaseriesname",
                            it?.mediaSeriesName ?: (event.mediaSeriesName ?: "NA")
                        )
                        put("mcs.sdk4.mediatype", it?.mediaType ?: (event.mediaType ?: "NA"))
                        put("mcs.sdk4.masrefid", it?.massRefId ?: "NA")
                        put("mcs.sdk4.mediaurl", it?.mediaUrl ?: (event.mediaUrl ?: "NA"))
                        put("mcs.sdk4.videourl", it?.mediaUrl ?: (event.mediaUrl ?: "NA"))
                        put("mcs.sdk4.mediaid", it?.mediaId ?: (event.mediaId ?: "NA"))
                        put(
                            "mcs.sdk4.houseid",
                            it?.mediaReferenceId ?: (event.mediaReferenceId ?: "NA")
                        )
                    }
            } else {
                put("mcs.sdk4.mediatitle", ("acme_${event.mediaTitle}"))
                put(
                    "mcs.sdk4.mediacategory",
                    event.mediaCategory ?: "NA"
                )
                put("mcs.sdk4.mediaplayer", photoViewer())
                put("a.media.playername", photoViewer())
                put(
                    "mcs.sdk4.mediacontenttype",
                    "acme_Free_Photo_Photo"
                )
                put(
                    "mcs.sdk4.mediainfo",
                    "acme:" +
                            "${event.mediaId}:0" +
                            ":F:PH:NA:NA:NA:NA:NA:NA:NA" +
                            ":NA:NA"
                )
                put("a.media.name", (event.mediaName ?: "NA"))
                put("mcs.sdk4.mediaseriesname", (event.mediaSeriesName ?: "NA"))
                put("mcs.sdk4.mediatype", (event.mediaType ?: "NA"))
                put("mcs.sdk4.masrefid", "NA")
                put("mcs.sdk4.mediaurl", (event.mediaUrl ?: "NA"))
                put("mcs.sdk4.videourl", (event.mediaUrl ?: "NA"))
                put("mcs.sdk4.mediaid", (event.mediaId ?: "NA"))
                put("mcs.sdk4.houseid", event.mediaReferenceId ?: "NA")
            }
        }
    }

    /**
     * Builds a smaller base from page omniture, with no content id, title, cmKeywords, doc type or
     * sponsor keys. ciaKeywords reads the page's ciaKeywords field and falls back to the event's
     * keywords.
     */
    private fun getLivestreamMediaContextData(
        event: MediaEvent,
        omniture: PageAnalyticsResponse.Omniture?,
        siteLanguage: String,
        previousPage: String
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put(
                "mcs.sdk4.sitelanguage",
                omniture?.siteLanguage ?: siteLanguage
            )
            put(
                "mcs.sdk4.site",
                omniture?.site ?: "NA"
            )
            put(
                "mcs.sdk4.channel",
                omniture?.channel ?: "sg:acme:${context.brand()}"
            )
            put(
                "mcs.sdk4.custompagename", omniture?.customPageName ?: "sg:acme:${
                    context.brand()
                }:${event.articleTitle ?: "NA"}"
            )
            put("mcs.sdk4.ciaKeywords", omniture?.ciaKeywords ?: (event.ciaKeyWords ?: "NA"))
            put("mcs.sdk4.pageurlevar", omniture?.pageUrl ?: "NA")
            put("mcs.sdk4.contenttype", omniture?.contentType ?: "NA")
            put("mcs.sdk4.sitesection", omniture?.siteSection ?: "NA")
            put("mcs.sdk4.previouspage", previousPage)
        }
    }

    /**
     * Mixes two pages. Language, channel and cmKeywords come from omniture, which is the landing
     * page in the one call. Site, page name, URL, content type and site section come from the
     * player page.
     */
    private fun getRadioMediaContextData(
        event: MediaEvent,
        omniture: PageAnalyticsResponse.Omniture?,
        playerPageOmniture: PageAnalyticsResponse.Omniture?,
        siteLanguage: String,
        previousPage: String
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put(
                "mcs.sdk4.sitelanguage",
                omniture?.siteLanguage ?: siteLanguage
            )
            put("mcs.sdk4.site", playerPageOmniture?.site ?: "NA")
            put(
                "mcs.sdk4.channel",
                omniture?.channel ?: "sg:acme:${context.brand()}"
            )
            put(
                "mcs.sdk4.custompagename", playerPageOmniture?.customPageName ?: "sg:acme:${
                    context.brand()
                }:${event.articleTitle ?: "NA"}"
            )
            put("mcs.sdk4.cmKeywords", omniture?.cmKeywords ?: "NA")
            put("mcs.sdk4.pageurlevar", playerPageOmniture?.pageUrl ?: "NA")
            put(
                "mcs.sdk4.contenttype",
                playerPageOmniture?.contentType ?: "NA"
            )
            put("mcs.sdk4.sitesection", playerPageOmniture?.siteSection ?: "NA")
            put("mcs.sdk4.previouspage", previousPage)
        }
    }

    /**
     * Dispatches on the event subtype; a null event or an unlisted subtype matches no branch, and
     * nothing happens. Values read from mutableMap through string templates become the text "null"
     * when the key is missing.
     */
    override fun trackMediaEvent(
        event: MediaEvent?,
        articleAnalytics: ArticleAnalyticsResponse?,
        playerPageAnalytics: PageAnalyticsResponse?,
        landingPageAnalytics: PageAnalyticsResponse?,
        mcMobileSSO: MobileSSO,
        mutableMap: MutableMap<String, Any>,
        previousPage: String
    ) {
        val userId = mcMobileSSO.getSession()?.getUser()?.getUid()
        val lotameId = "${mutableMap["LOTAME_ID"]}"
        val siteLanguage = "${mutableMap["language"]}"
        val ssoId = "${mutableMap["me-id"]}"
        val omniture = articleAnalytics?.omniture
        val playerPageOmniture = playerPageAnalytics?.omniture
        when (event) {
            is SessionStartEvent -> {
                // A start event that arrives while a session is marked active calls f and clears
                // the flag before the new setup.
                if (isSessionActive) {
                    mediaTracker?.f()
                    isSessionActive = false
                }
                var duration = event.mediaDuration?.let {
                    try {
                        event.mediaDuration?.toDouble()
                    } catch (e: NumberFormatException) {
                        getDuration(event.mediaDuration)
                    }
                } ?: 0.0
                // Podcast maps to "podcast" with the audio type, and TTS maps to "aod" with the
                // audio type. Every other media type maps to "vod" with the video type.
                val mediaInfo = Media.a(
                    event.mediaTitle ?: "NA",
                    event.mediaId ?: "NA",
                    duration,
                    if (event.mediaType == "Podcast") "podcast" else if (event.mediaType == "TTS") "aod" else "vod",
                    if (event.mediaType == "Podcast" || event.mediaType == "TTS") Media.MediaType.Audio else Media.MediaType.Video
                )
                // User data goes in first, then the tools id, then the type-specific map, so
                // type-specific keys win on clashes. Types other than Video, Radio and TTS, null
                // included, take the audio path.
                val contextData = mutableMapOf<String, String?>().apply {
                    putAll(getUserContextDataMap(userId, ssoId, mcMobileSSO))
                    putAll(getAnalyticsToolsContextDataMap(lotameId))
                    when (event.mediaType) {
                        "Video" -> putAll(
                            getVideoMediaData(
                                event,
                                omniture,
                                siteLanguage,
                                playerPageOmniture,
                                landingPageAnalytics?.omniture,
                                previousPage
                            )
                        )
                        "Radio" -> putAll(
                            getRadioAudioMediaData(
                                event,
                                landingPageAnalytics?.omniture,
                                playerPageAnalytics?.omniture,
                                siteLanguage,
                                previousPage
                            )
                        )

                        "TTS" -> putAll(
                            getTTSMediaData(
                                event,
                                omniture,
                                siteLanguage,
                                previousPage
                            )
                        )

                        else -> putAll(
                            getAudioMediaData(
                                event,
                                omniture,
                                siteLanguage,
                                previousPage
                            )
                        )
                    }
                }
                // The tracker calls wait for the advertising id lookup, which is awaited here, so
                // the session has started before the next media event is handled. contextData is
                // changed on the IO thread before the completion handler reads it.
                CoroutineScope(Dispatchers.IO).launch {
                    getAdvertisingIdAsync().await().let {
                        if (it != null && !it.isBlank()) {
                            contextData["mcs.sdk4.mobiledeviceid"] = it
                        }
                    }
                }.also { runBlocking { it.join() } }.invokeOnCompletion {
                    // The job has already been joined, and invokeOnCompletion on a finished job
                    // runs its handler at once on the calling thread. So g, i, e and then h run in
                    // this order before trackMediaEvent returns, and the flag is set only after
                    // them.
                    mediaTracker?.g(mediaInfo, contextData)
                    mediaTracker?.i(Media.b(0, 0.0, 0.0, 0))
                    mediaTracker?.e()
                    // The starting position is the event's current position, or 0.0 when it is
                    // null.
                    mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
                    isSessionActive = true
                }
            }

            is MediaProgressEvent -> mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
            is SeekStartEvent -> {
                // Each of these events first passes the current position to h, or 0.0 when it is
                // null. Pause and play leave the active flag as it is, while close and end clear
                // it.
                mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.c(Media.Event.SeekStart, null, null)
            }

            is SeekCompletedEvent -> {
                mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.c(Media.Event.SeekComplete, null, null)
            }

            is MediaCloseEvent -> {
                mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.b()
                isSessionActive = false
            }

            is SessionEndEvent -> {
                mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.f()
                isSessionActive = false
            }

            is SessionPauseEvent -> {
                mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.d()
            }

            is MediaPlayEvent -> {
                mediaTracker?.h(event.currentPosition?.toDouble() ?: 0.0)
                mediaTracker?.e()
            }

            is MediaViewEvent -> {
                // A new local tracker shadows the shared field, so a view never touches the active
                // session or its flag.
                val mediaTracker = Media.c()
                // The duration is fixed at 0.0, and only Podcast gets the audio type.
                val mediaInfo = Media.a(
                    event.mediaName ?: "NA",
                    event.mediaId ?: "NA",
                    0.0,
                    if (event.mediaType == "Podcast") "podcast" else "vod",
                    if (event.mediaType == "Podcast") Media.MediaType.Audio else Media.MediaType.Video
                )
                val contextData = mutableMapOf<String, String?>().apply {
                    putAll(getUserContextDataMap(userId, ssoId, mcMobileSSO))
                    putAll(getAnalyticsToolsContextDataMap(lotameId))
                    putAll(getPhotoMediaData(omniture,event,siteLanguage,previousPage))
                }
                CoroutineScope(Dispatchers.IO).launch {
                    getAdvertisingIdAsync().await().let {
                        if (it != null && !it.isBlank()) {
                            contextData["mcs.sdk4.mobiledeviceid"] = it
                        }
                    }
                    // Photo views, with the type matched in any case, go to MobileCore.n under a
                    // fixed name. Other views go through g, then b after a one-second delay. All
                    // of this runs on the IO coroutine without blocking the caller.
                    if (event.mediaType?.equals("photo", true) == true) {
                        MobileCore.n("photo_clicks", contextData)
                    } else {
                        mediaTracker.g(mediaInfo, contextData)
                        delay(1000)
                        mediaTracker.b()
                    }
                }
            }
        }
    }

    /**
     * Nothing happens without page omniture. The action name serves both as the name passed to
     * MobileCore.n and as a context value.
     */
    override fun trackAction(
        playerAnalytics: PageAnalyticsResponse?,
        mutableMap: MutableMap<String, Any>,
    ) {
        playerAnalytics?.omniture?.let { omniture ->
            val actionName = "${mutableMap["ACTION_NAME"]}"
            val deleteCount = mutableMap["del_msg_count"]
            val contextData = mutableMapOf<String, String?>().apply {
                put("mcs.sdk4.custompagename", omniture.customPageName ?: "NA")
                put("mcs.sdk4.server", omniture.server ?: "acme")
                put("mcs.sdk4.clickedlinkcount", "true")
                put("mcs.sdk4.actionname", actionName)
                // Only these three names, matched exactly, add the delete count, and a missing
                // count leaves the key out; every other name only logs.
                when (actionName) {
                    "cna_AllDelete Inbox", "cna_MultipleDelete  Inbox", "cna_SingleDelete Inbox" -> {
                        deleteCount?.let { put("mcs.sdk4.deletemsgcount", "$it") }
                    }

                    else -> {
                        logDebug(" nothing to do here")
                    }
                }
            }
            CoroutineScope(Dispatchers.IO).launch {
                getAdvertisingIdAsync().await().let {
                    if (it != null && !it.isBlank()) {
                        contextData["mcs.sdk4.mobiledeviceid"] = it
                    }
                }
                // The call waits until the advertising id lookup has finished, so the id, when
                // present, is already in the map.
                MobileCore.n(actionName, contextData)
            }
        }
    }

    /**
     * Sends nothing when the response has no omniture.
     */
    override fun trackArticleEvent(
        articleAnalytics: ArticleAnalyticsResponse?,
        article: Article,
        mcMobileSSO: MobileSSO,
        mutableMap: MutableMap<String, Any>
    ) {
        articleAnalytics?.omniture?.let { omniture ->
            val ssoId = mcMobileSSO.getSession()?.getUser()?.getUid()
            val lotameId = "${mutableMap["LOTAME_ID"]}"
            // A missing send_event entry counts as true, while a present non-Boolean value makes
            // the cast throw ClassCastException. When the value is false, the advertising id is
            // still looked up but nothing is sent.
            val isEnable: Boolean = (mutableMap["send_event"] ?: true) as Boolean
            val previousPage = "${mutableMap["previousPageName"]}"
            val ssoUID = "${mutableMap["me-id"]}"
            val contextData = mutableMapOf<String, String?>().apply {
                // The session uid goes in as the uid and the me-id entry as the SSO id. ssoUID is
                // a template string, so it is never null and the SSO key is always written.
                putAll(getUserContextDataMap(ssoId, ssoUID, mcMobileSSO))
                putAll(getAnalyticsToolsContextDataMap(lotameId))
                putAll(getArticleContextData(omniture, previousPage, article))
            }
            CoroutineScope(Dispatchers.IO).launch {
                getAdvertisingIdAsync().await().let {
                    if (it != null && !it.isBlank()) {
                        contextData["mcs.sdk4.mobiledeviceid"] = it
                    }
                }
                if (isEnable) MobileCore.o(omniture.pageName, contextData)
            }
        }
    }

    /**
     * Follows the same flow as the article overload, but for program data and with no send_event
     * check.
     */
    override fun trackArticleEvent(
        articleAnalytics: ArticleAnalyticsResponse?,
        programAnalytics: ProgramAnalytics,
        mcMobileSSO: MobileSSO,
        mutableMap: MutableMap<String, Any>
    ) {
        articleAnalytics?.omniture?.let { omniture ->
            val ssoId = mcMobileSSO.getSession()?.getUser()?.getUid()
            val lotameId = "${mutableMap["LOTAME_ID"]}"
            val previousPage = "${mutableMap["previousPageName"]}"
            val ssoUID = "${mutableMap["me-id"]}"
            val contextData = mutableMapOf<String, String?>().apply {
                putAll(getUserContextDataMap(ssoId, ssoUID, mcMobileSSO))
                putAll(getAnalyticsToolsContextDataMap(lotameId))
                putAll(getProgramContextData(omniture, previousPage, programAnalytics))
            }
            CoroutineScope(Dispatchers.IO).launch {
                getAdvertisingIdAsync().await().let {
                    if (it != null && !it.isBlank()) {
                        contextData["mcs.sdk4.mobiledeviceid"] = it
                    }
                }
                MobileCore.o(omniture.pageName, contextData)
            }
        }
    }

    /**
     * Runs on the calling thread with no user data, no tools id and no advertising id.
     */
    override fun trackDevelopingStoryEvent(
        developStoryEvent: DevelopStoryEvent,
        previousPage: String,
        server: String?,
        siteSection: String
    ) {
        val contextData =
            getDevelopingStoryContextData(developStoryEvent, previousPage, server, siteSection)
        MobileCore.n(developStoryEvent.action, contextData)
    }

    /**
     * Every value comes from the arguments; only a null server is replaced, by "NA".
     */
    private fun getDevelopingStoryContextData(
        event: DevelopStoryEvent,
        previousPage: String,
        server: String?,
        siteSection: String
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put("mcs.sdk4.custompagename", previousPage)
            put("mcs.sdk4.server", server ?: "NA")
            put("mcs.sdk4.clickedlinkcount", "true")
            put("mcs.sdk4.sitesection", siteSection)
            put("mcs.sdk4.featuredcontent", event.content)
            put("mcs.sdk4.actionname", event.action)
            put("mcs.sdk4.linktitle", event.title)
            put("mcs.sdk4.linkurl", event.url)
        }
    }

    /**
     * Adds the shared map's message count and featured content to the page context, and sends a
     * null page name as "NA".
     */
    override fun trackPageEvent(
        pageAnalyticsResponse: PageAnalyticsResponse?,
        mcMobileSSO: MobileSSO,
        mutableMap: MutableMap<String, Any>
    ) {
        pageAnalyticsResponse?.omniture?.let { omniture ->
            val ssoId = mcMobileSSO.getSession()?.getUser()?.getUid()
            val lotameId = "${mutableMap["LOTAME_ID"]}"
            val previousPage = "${mutableMap["previousPageName"]}"
            val ssoUID = "${mutableMap["me-id"]}"
            val counter = mutableMap["msg_count"]
            val contextData = mutableMapOf<String, String?>().apply {
                putAll(getUserContextDataMap(ssoId, ssoUID, mcMobileSSO))
                putAll(getAnalyticsToolsContextDataMap(lotameId))
                // Developing story content is merged last, so its featured content entry replaces
                // nothing written earlier but always accompanies the page keys.
                putAll(getPageContextData(omniture, previousPage, counter))
                putAll(getDevelopingStoryContent(mutableMap))
            }
            CoroutineScope(Dispatchers.IO).launch {
                getAdvertisingIdAsync().await().let {
                    if (it != null && !it.isBlank()) {
                        contextData["mcs.sdk4.mobiledeviceid"] = it
                    }
                }
                MobileCore.o(omniture.pageName ?: "NA", contextData)
            }
        }
    }

    /**
     * Unlike the other track methods, this one goes ahead without omniture and writes "NA" for
     * every content field.
     */
    override fun trackAction(
        article: ArticleAnalyticsResponse?,
        mutableMap: MutableMap<String, Any>,
        mcMobileSSO: MobileSSO,
    ) {
        val contextData = mutableMapOf<String, String?>()
        val previousPage = "${mutableMap["previousPageName"]}"
        val lotameID = "${mutableMap["LOTAME_ID"]}"
        val action = "${mutableMap["ACTION_NAME"]}"
        val userId = mcMobileSSO.getSession()?.getUser()?.getUid()
        val ssoUID = "${mutableMap["me-id"]}"
        contextData.putAll(getUserContextDataMap(userId, ssoUID, mcMobileSSO))
        val omniture = article?.omniture
        contextData["mcs.sdk4.contentid"] = omniture?.contentId ?: "NA"
        contextData["mcs.sdk4.contenttitle"] = omniture?.contentName ?: "NA"
        contextData["mcs.sdk4.custompagename"] = omniture?.customPageName ?: "NA"
        contextData["mcs.sdk4.pagesection"] = omniture?.section ?: "NA"
        contextData["mcs.sdk4.channel"] = omniture?.channel ?: "NA"
        contextData["mcs.sdk4.previouspage"] = previousPage
        contextData["mcs.sdk4.doctype"] = omniture?.docType ?: "NA"
        contextData["mcs.sdk4.sitelanguage"] = omniture?.siteLanguage ?: "NA"
        contextData["mcs.sdk4.contenttype"] = omniture?.contentType ?: "NA"
        contextData["mcs.sdk4.site"] = omniture?.site ?: "NA"
        contextData["mcs.sdk4.ciaKeywords"] = omniture?.ciaKeyword ?: "NA"
        contextData["mcs.sdk4.cmKeywords"] = omniture?.cmKeywords ?: "NA"
        contextData["mcs.sdk4.sponsor"] = omniture?.sponsorName ?: "NA"
        contextData["mcs.sdk4.sitesection"] = omniture?.siteSection ?: "NA"
        contextData["mcs.sdk4.contentsource"] = omniture?.contentSource ?: "NA"
        contextData["mcs.sdk4.contentpublishdate"] = omniture?.contentPublishDate ?: "NA"
        contextData["mcs.sdk4.server"] = omniture?.server ?: "NA"
        contextData["mcs.sdk4.pageurlevar"] = omniture?.pageUrl ?: "NA"
        contextData.putAll(getAnalyticsToolsContextDataMap(lotameID))
        // With TTS data present, featured flags are added. The TTS media keys, built with no
        // event, are merged last and so replace any clashing keys, such as pagesection.
        if (omniture != null && omniture.tts != null) {
            contextData["mcs.sdk4.featuredevent"] = "true"
            contextData["mcs.sdk4.featuredcontent"] = "text to speech available - acme"
            contextData["mcs.sdk4.ttsimpression"] = "true"
            // The language comes through a string template, so a missing entry becomes the text
            // "null".
            contextData.putAll(getTTSMediaData(null, omniture, "${mutableMap["language"]}",previousPage))
        }
        CoroutineScope(Dispatchers.IO).launch {
            getAdvertisingIdAsync().await().let {
                if (it != null && !it.isBlank()) {
                    contextData["mcs.sdk4.mobiledeviceid"] = it
                }
            }
            MobileCore.n(action, contextData)
        }
    }

    override fun trackHoroscopeEvent(
        pageAnalyticsResponse: ArticleAnalyticsResponse?,
        mcMobileSSO: MobileSSO,
        mutableMap: MutableMap<String, Any>
    ) {
        pageAnalyticsResponse?.omniture?.let { omniture ->
            val contextData = mutableMapOf<String, String?>()
            val ssoId = mcMobileSSO.getSession()?.getUser()?.getUid()
            val lotameId = "${mutableMap["LOTAME_ID"]}"
            // ?: "" is applied before the template, so a missing id gives an empty content id
            // rather than the text "null".
            val id = "${mutableMap["id"] ?: ""}"
            val previousPage = "${mutableMap["previousPageName"]}"
            val ssoUID = "${mutableMap["me-id"]}"
            contextData.putAll(getUserContextDataMap(ssoId, ssoUID, mcMobileSSO))
            contextData.putAll(getAnalyticsToolsContextDataMap(lotameId))
            contextData.putAll(getHoroscopeContextData(id, omniture, previousPage))
            CoroutineScope(Dispatchers.IO).launch {
                getAdvertisingIdAsync().await().let {
                    if (it != null && !it.isBlank()) {
                        contextData["mcs.sdk4.mobiledeviceid"] = it
                    }
                }
                MobileCore.o(omniture.pageName, contextData)
            }
        }
    }
}
