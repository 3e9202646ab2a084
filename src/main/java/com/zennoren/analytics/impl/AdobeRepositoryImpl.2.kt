package com.zennoren.analytics.impl

import android.content.Context
import util.getPlatformPrefix
import com.zennoren.content.model.analytics.AnalyticsSelriTia
import com.zennoren.content.model.analytics.AnalyticsPhotoGallery
import com.zennoren.content.model.analytics.AnalyticsPodcast
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.SessionStartEvent

// Helpers that turn analytics models into the key/value maps and strings sent to Adobe.
internal class AdobeRepositoryImpl(private val context: Context) {

    /**
     * Returned as a mutable map so callers can add more keys.
     */
    private fun getMediaContextData(
        event: MediaEvent,
        omniture: ArticleAnalyticsResponse.Omniture?,
        language: String?,
        previousPage: String?,
    ): MutableMap<String, String?> =
        mutableMapOf<String, String?>().apply {
            // Unlike most keys, this may stay null when neither omniture nor language provides a
            // value.
            put("mcs.sdk4.sitelanguage", omniture?.siteLanguage ?: language)
            put("mcs.sdk4.site", omniture?.site ?: "NA")
            put("mcs.sdk4.channel", omniture?.channel ?: "sg:cna:${getPlatformPrefix(context)}")
            // Fallback order is omniture, then the event, then "NA".
            put("mcs.sdk4.contentid", omniture?.contentId ?: event.articleId ?: "NA")
            put("mcs.sdk4.contenttitle", omniture?.contentName ?: event.articleTitle ?: "NA")
            // Default page name is "sg:cna:<platform prefix>:<article title or NA>".
            put(
                "mcs.sdk4.custompagename",
                omniture?.customPageName
                    ?: "sg:cna:${getPlatformPrefix(context)}:${event.articleTitle ?: "NA"}"
            )
            put("mcs.sdk4.cmKeywords", omniture?.cmKeywords ?: "NA")
            put("mcs.sdk4.ciaKeywords", omniture?.ciaKeyword ?: event.ciaKeyWords ?: "NA")
            put("mcs.sdk4.pageurlevar", omniture?.pageUrl ?: "NA")
            put("mcs.sdk4.contenttype", omniture?.contentType ?: "NA")
            put("mcs.sdk4.doctype", omniture?.docType ?: "NA")
            put("mcs.sdk4.sponsor", omniture?.sponsorName ?: "NA")
            put("mcs.sdk4.sitesection", omniture?.siteSection ?: "NA")
            put("mcs.sdk4.contentsource", omniture?.contentSource ?: "NA")
            // Passed through as given and may be null.
            put("mcs.sdk4.previouspage", previousPage)
            put("mcs.sdk4.contentpublishdate", omniture?.contentPublishDate ?: "NA")
        }

    private fun getHoroscopeContextData(
        contentId: String?,
        omniture: ArticleAnalyticsResponse.Omniture,
        previousPage: String?,
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put("mcs.sdk4.custompagename", omniture.customPageName ?: "NA")
            put("mcs.sdk4.previouspage", previousPage)
            // Passed through as given and may be null. Every other field here falls back to "NA".
            put("mcs.sdk4.contentid", contentId)
            put("mcs.sdk4.sitelanguage", omniture.siteLanguage ?: "NA")
            put("mcs.sdk4.contenttype", omniture.contentType ?: "NA")
            // Uses the key "pageurl", while the media maps use "pageurlevar".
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
            // Only the list subtypes are serialised. Any other subtype, or null, is sent as "NA".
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
        // Sent as the map's string form, "{mcs.sdk4.mediaid=..., ...}", in insertion order. A null
        // value or missing fields turn into "NA".
        return map.toString()
    }

    // Parses "h:m:s", "m:s" or plain seconds into a number of seconds.
    private fun getDuration(duration: String?): Double {
        // Null gives 0.0. "h:m:s" and "m:s" are read by position, with hours and minutes as whole
        // numbers and seconds as a decimal, so "1:02:03.5" gives 3600 + 120 + 3.5 = 3723.5 and
        // "2:30" gives 150.0. Parts after the third are ignored, and any part that is not a number
        // throws NumberFormatException.
        return duration?.let {
            if (it.contains(":")) {
                val list = it.split(":")
                if (list.size > 2) {
                    list.first().toInt() * 3600 + list[1].toInt() * 60 + list[2].toDouble()
                } else {
                    list.first().toInt() * 60 + list[1].toDouble()
                }
            } else {
                it.toDouble()
            }
        } ?: 0.0
    }

    /**
     * A smaller set than getMediaContextData, with the same fallbacks for the shared keys.
     */
    private fun getLivestreamMediaContextData(
        event: MediaEvent,
        omniture: PageAnalyticsResponse.Omniture?,
        language: String?,
        previousPage: String?,
    ): Map<String, String?> =
        mutableMapOf<String, String?>().apply {
            put("mcs.sdk4.sitelanguage", omniture?.siteLanguage ?: language)
            put("mcs.sdk4.site", omniture?.site ?: "NA")
            put("mcs.sdk4.channel", omniture?.channel ?: "sg:cna:${getPlatformPrefix(context)}")
            put(
                "mcs.sdk4.custompagename",
                omniture?.customPageName
                    ?: "sg:cna:${getPlatformPrefix(context)}:${event.articleTitle ?: "NA"}"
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
            put("mcs.sdk4.mediatitle", omniture?.mediaTitle ?: "cna" + event.mediaTitle)
            put("mcs.sdk4.mediaduration", omniture?.mediaDuration ?: event.mediaDuration ?: "NA")
            put("mcs.sdk4.houseid", event.houseId ?: "NA")
            // Without omniture, the player name comes from brightCovePlayer().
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
            // The page name and URL come from previousOmniture, not the media's own omniture, so
            // they describe the page the stream was opened from.
            put("mcs.sdk4.custompagename", previousOmniture?.customPageName ?: "NA")
            put("mcs.sdk4.pageurlevar", previousOmniture?.pageUrl ?: "NA")
            put("mcs.sdk4.videourl", omniture?.mediaUrl ?: event.mediaUrl ?: "NA")
            put("a.media.playername", omniture?.mediaPlayer ?: brightCovePlayer())
            // Always sent as "true".
            put("a.media.view", "true")
            // Added only when present. When the value is missing, the key is left out instead of
            // being sent as "NA".
            omniture?.cmVideoKeywords?.let { put("mcs.sdk4.cmKeywords", it) }
        }

    private fun getDevelopingStoryContent(fields: Map<String, Any>): Map<String, String> =
        mutableMapOf<String, String>().apply {
            // The flag is set only when featuredcontent is present. Values in fields are non-null,
            // so toString never yields "null" here.
            if (fields.containsKey("mcs.sdk4.featuredcontent")) {
                put("mcs.sdk4.featuredevent", "true")
                put("mcs.sdk4.featuredcontent", fields["mcs.sdk4.featuredcontent"].toString())
            }
        }
}
