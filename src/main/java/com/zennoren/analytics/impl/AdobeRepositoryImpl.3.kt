package com.zennoren.analytics.impl

import com.zennoren.content.model.analytics.AnalyticsMediaResponse
import com.zennoren.content.model.analytics.AnalyticsPhotoGallery
import com.zennoren.content.model.analytics.AnalyticsPodcast
import com.zennoren.content.model.analytics.AnalyticsThumbnailPhoto
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.MediaViewEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import jx.LocaleStringUtils
import jx.StringUtils

// Builds the analytics context data maps for pages, photo galleries, media views and podcast lists.
class AdobeRepositoryImpl {
    /**
     * Builds page-level context data. Missing fields become "NA" except where a block below adds
     * keys conditionally.
     */
    private fun getPageContextData(
        omniture: PageAnalyticsResponse.Omniture,
        previousPage: String,
        numberOfInboxMsg: Any?
    ): Map<out String, String> {
        val data = mutableMapOf<String, String>()
        data["mcs.sdk4.uuid"] = omniture.uuid ?: "NA"
        // Server falls back to "cna" rather than "NA", unlike the other fields.
        data["mcs.sdk4.server"] = omniture.server ?: "cna"
        // The page-type key is set only for a page name matching "page_not_found"
        // case-insensitively. Other pages omit it.
        if (omniture.pageName?.let {
                StringUtils.equals(it, "page_not_found", ignoreCase = true)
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
        // Content fields are written only for a non-null contentId that also passes the
        // LocaleStringUtils check. Otherwise these keys are left out rather than set to "NA".
        if (omniture.contentId != null && !LocaleStringUtils.myLCtoLowerCase(omniture.contentId, "NA", false)) {
            data["mcs.sdk4.contentid"] = omniture.contentId ?: "NA"
            data["mcs.sdk4.contenttitle"] = omniture.contentName ?: "NA"
            data["mcs.sdk4.contentname"] = omniture.contentName ?: "NA"
            data["mcs.sdk4.contentlength"] = omniture.contentLength ?: "NA"
            data["mcs.sdk4.contentpublishdate"] = omniture.contentPublishDate ?: "NA"
            data["mcs.sdk4.contentsource"] = omniture.contentSource ?: "NA"
        }
        // Media fields are added only when there is no page URL. Pages with a URL never carry
        // media keys from here.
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
        // The inbox count is sent only when given, as its toString() form, so any type is
        // accepted.
        numberOfInboxMsg?.let {
            data["mcs.sdk4.numberofinboxmsg"] = it.toString()
        }
        return data
    }

    /**
     * Flattens gallery entries into a single string of map form. A null list yields "{}".
     */
    private fun getPhotoGallery(photoGalleryList: AnalyticsPhotoGallery.PhotoGalleryList): String {
        val data = mutableMapOf<String, String>()
        photoGalleryList.value?.forEach {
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
            data["mcs.sdk4.photo_gallery_photo"] = photoData.toString()
        }
        return data.toString()
    }

    /**
     * Builds the context for a viewed photo. Article photo data is preferred and the event fills
     * the gaps.
     */
    private fun getPhotoMediaData(
        omniture: ArticleAnalyticsResponse.Omniture?,
        event: MediaViewEvent,
        playhead: String,
        eventType: String
    ): Map<out String, String> {
        val data = mutableMapOf<String, String>()
        // Base media context goes in first, so every photo key written below overrides any same
        // key it returned.
        data.putAll(getMediaContextData(event, omniture, playhead, eventType))
        val photoList = arrayListOf<AnalyticsMediaResponse>()
        // Gallery photos come before the thumbnail, so when both match the event, the gallery
        // entry wins in firstOrNull.
        if (omniture?.photoGallery is AnalyticsPhotoGallery.PhotoGalleryList) {
            photoList.addAll((omniture.photoGallery as AnalyticsPhotoGallery.PhotoGalleryList).value.orEmpty())
        }
        if (omniture?.thumbNailPhoto is AnalyticsThumbnailPhoto.ThumbnailPhotoObject) {
            (omniture.thumbNailPhoto as AnalyticsThumbnailPhoto.ThumbnailPhotoObject).value?.let {
                photoList.add(it)
            }
        }
        // With no candidate photos, the else branch uses event data only. Keep its defaults in
        // step with the fallbacks in this branch.
        if (photoList.isNotEmpty()) {
            // Prefer the article's own data for the viewed photo, falling back to the event
            val photo = photoList.firstOrNull {
                // The match is on id or URL. A null mediaId on both sides also counts as equal
                // under Kotlin's ==.
                event.mediaId == it.mediaId || event.mediaUrl == it.mediaUrl
            }
            data["mcs.sdk4.mediatitle"] = photo?.mediaTitle ?: ("cna_" + event.mediaTitle)
            data["mcs.sdk4.mediacategory"] =
                photo?.mediaCategory ?: event.mediaCategory ?: "NA"
            // The SDK player name and the custom player key always carry the same value.
            data["mcs.sdk4.mediaplayer"] = photo?.mediaPlayer ?: photoViewer()
            data["a.media.playername"] = photo?.mediaPlayer ?: photoViewer()
            data["mcs.sdk4.mediacontenttype"] =
                photo?.mediaContentType ?: "cna_Free_Photo_Photo"
            // The fallback has the form "cna:<mediaId>:0:F:PH:" followed by nine "NA" fields, e.g.
            // id "123" gives "cna:123:0:F:PH:NA:NA:NA:NA:NA:NA:NA:NA:NA".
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
     * Flattens podcast entries into a single string of map form. A null list yields "{}".
     */
    private fun getPodcastList(podcastList: AnalyticsPodcast.PodcastList): String {
        val data = mutableMapOf<String, String>()
        podcastList.value?.forEach {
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
            // Duration and audio type are podcast-only fields with no counterpart in the gallery
            // data.
            audioData["mcs.sdk4.mediaduration"] = it.mediaDuration ?: "NA"
            audioData["mcs.sdk4.audiotype"] = it.audioType ?: "NA"
            data["mcs.sdk4.podcast"] = audioData.toString()
        }
        return data.toString()
    }
}
