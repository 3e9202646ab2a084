package com.zennoren.analytics.impl

import android.content.Context
import com.zennoren.content.model.analytics.AnalyticsVideo
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.SessionStartEvent
import util.getPlatformPrefix
import util.isNotNullOrEmpty

class AdobeRepositoryImpl(
    private val context: Context
) {

    private fun getVideoMediaData(
        event: SessionStartEvent,
        omniture: ArticleAnalyticsResponse.Omniture?,
        pageName: String,
        pageOmniture: PageAnalyticsResponse.Omniture?,
        livestreamOmniture: PageAnalyticsResponse.Omniture?,
        actionName: String
    ): Map<String, String> {
        val data = LinkedHashMap<String, String>()
        // Landing-page sessions return early with livestream data only, so they never get the
        // "a.media.view" flag set at the end. A null flag counts as false.
        if (event.isFromLandingPage == true) {
            data.putAll(getLivestreamMediaContextData(event, pageOmniture, pageName, actionName))
            data.putAll(getLivestreamVideoData(livestreamOmniture, pageOmniture, event, "Video"))
            return data
        }
        data.putAll(getMediaContextData(event, omniture, pageName, actionName))
        // Drop any keywords from the shared context data. They come back only when the article's
        // entry for this video has its own keywords.
        data.remove("mcs.sdk4.cmKeywords")
        if (omniture?.videos is AnalyticsVideo.VideoList) {
            // Prefer the article's analytics entry for this video, falling back to the event's values.
            val response = (omniture.videos as AnalyticsVideo.VideoList).value
                ?.firstOrNull { event.mediaId == it.mediaId }

            // This fallback adds "cna" with no underscore, unlike the "cna_" prefix used when the
            // article has no video list.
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
            data["mcs.sdk4.custompagename"] = omniture.customPageName ?: "NA"
            data["mcs.sdk4.pageurlevar"] = omniture.pageUrl ?: "NA"
            data["mcs.sdk4.videourl"] = response?.mediaUrl ?: event.mediaUrl ?: "NA"
            response?.cmVideoKeywords?.let { data["mcs.sdk4.cmKeywords"] = it }
            data["mcs.sdk4.sitesection"] = pageOmniture?.siteSection ?: "NA"
            data["mcs.sdk4.pagesection"] = pageOmniture?.section ?: "NA"
            // Blank values count as missing here. Page omniture wins over article omniture, and
            // "NA" is used when both are blank.
            val contentSource = if (pageOmniture?.contentSource.isNotNullOrEmpty()) {
                pageOmniture?.contentSource
            } else if (omniture.contentSource.isNotNullOrEmpty()) {
                omniture.contentSource
            } else {
                "NA"
            }
            // The compiler still types the chosen branch as String?, so it is cast back.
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
            // Titles that already start with "cna_" in any case are kept as they are. For example,
            // "CNA_News" stays unchanged and "News" becomes "cna_News". A null title becomes
            // "cna_null".
            data["mcs.sdk4.mediatitle"] =
                if (mediaTitle != null && mediaTitle.startsWith("cna_", ignoreCase = true)) {
                    "${event.mediaTitle}"
                } else {
                    "cna_${event.mediaTitle}"
                }
            // A plain number such as "120" parses directly. Any other text is passed to
            // getDuration instead. A null duration leaves this null and is reported as "NA".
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
            // The mediainfo string embeds the parsed duration. A null id or duration is written as
            // the text "null".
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
            // Unlike the article branch, an empty page value is passed through here rather than
            // replaced by "NA".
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
        val data = LinkedHashMap<String, String>()
        data["mcs.sdk4.previouspage"] = previousPage
        // Null values are skipped. A key in the media data can overwrite "previouspage" while
        // keeping its earlier position in the map.
        mediaAnalyticsData.forEach { (key, value) ->
            if (value != null) {
                data[key] = value
            }
        }
        // The click count and ACTION_NAME are added only for clicked links.
        if (clickedLink) {
            data["mcs.sdk4.clickedlinkcount"] = "true"
            data["ACTION_NAME"] = actionName
        }
        return data
    }

    private fun photoViewer() : String {
        return "cna_${getPlatformPrefix(context)}_photoviewer"
    }

    private fun podcastPlayer() : String {
        return "cna_${getPlatformPrefix(context)}_podcastplayer"
    }

    private fun radioPlayer() : String {
        return "cna_${getPlatformPrefix(context)}_radioplayer"
    }
}
