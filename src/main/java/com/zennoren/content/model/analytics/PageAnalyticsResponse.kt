/*
 * Holds page analytics data that Gson can fill from a JSON response: one top-level object with
 * nested Omniture, Comscore and Lotame holders, a GFK list and an ad-safety string. Every
 * top-level property is nullable, so each analytics section may be absent. The getVideoTitle
 * extension reads the Omniture media title and falls back to a caller-supplied livestream title.
 */
package com.zennoren.content.model.analytics

import com.google.gson.annotations.SerializedName

data class PageAnalyticsResponse(
    var omniture: Omniture?,
    var comscore: Comscore?,
    var lotame: Lotame?,
    var gfk: List<GFKResponse>?,
    @SerializedName("adSafetyContext")
    val adSafetyContext: String?,
) {
    /**
     * Gson treats each dotted key such as "mcs.aep.pagename" as one literal field name, not as a
     * nested path. The properties up to userType have no defaults, so Kotlin callers must pass
     * them. The media-related properties from mediaTitle onward default to null, so a page-only
     * Omniture can be built without them.
     */
    data class Omniture(
        @SerializedName("mcs.aep.pagename")
        var pageName: String?,
        @SerializedName("mcs.aep.custompagename")
        var customPageName: String?,
        @SerializedName("mcs.aep.channel")
        var channel: String?,
        @SerializedName("mcs.aep.hier1")
        var hier1: String?,
        @SerializedName("mcs.aep.server")
        var server: String?,
        @SerializedName("mcs.aep.division")
        var division: String?,
        @SerializedName("mcs.aep.site")
        var site: String?,
        @SerializedName("mcs.aep.sitesection")
        var siteSection: String?,
        @SerializedName("mcs.aep.subsection")
        var subSection: String?,
        @SerializedName("mcs.aep.subsection2")
        var subSection2: String?,
        @SerializedName("mcs.aep.subsection3")
        var subSection3: String?,
        @SerializedName("mcs.aep.contenttype")
        var contentType: String?,
        @SerializedName("mcs.aep.hourofday")
        var hourOfDay: String?,
        @SerializedName("mcs.aep.uuid")
        var uuid: String?,
        @SerializedName("mcs.aep.dayofweek")
        var dayOfWeek: String?,
        @SerializedName("mcs.aep.daytype")
        var dayType: String?,
        @SerializedName("mcs.aep.sitelanguage")
        var siteLanguage: String?,
        @SerializedName("mcs.aep.cmKeywords")
        var cmKeywords: String?,
        @SerializedName("mcs.aep.ciaKeywords")
        var ciaKeywords: String?,
        @SerializedName("mcs.aep.contentid")
        var contentId: String?,
        @SerializedName("mcs.aep.contentlength")
        var contentLength: String?,
        @SerializedName("mcs.aep.contentname")
        var contentName: String?,
        @SerializedName("mcs.aep.contentpublishdate")
        var contentPublishDate: String?,
        @SerializedName("mcs.aep.contentsource")
        var contentSource: String?,
        @SerializedName("mcs.aep.pageurl")
        var pageUrl: String?,
        @SerializedName("mcs.aep.usertype")
        var userType: String?,
        @SerializedName("mcs.aep.mediatitle")
        var mediaTitle: String? = null,
        @SerializedName("mcs.aep.mediaid")
        var mediaId: String? = null,
        @SerializedName("mcs.aep.mediaurl")
        var mediaUrl: String? = null,
        @SerializedName("mcs.aep.mediatype")
        var mediaType: String? = null,
        @SerializedName("mcs.aep.mediapublishdate")
        var mediaPublishDate: String? = null,
        @SerializedName("mcs.aep.mediacontenttype")
        var mediaContentType: String? = null,
        @SerializedName("mcs.aep.mediacategory")
        var mediaCategory: String? = null,
        @SerializedName("mcs.aep.mediaseriesname")
        var mediaSeriesName: String? = null,
        @SerializedName("mcs.aep.mediareferenceid")
        var mediaReferenceId: String? = null,
        @SerializedName("mcs.aep.masrefid")
        var massRefId: String? = null,
        @SerializedName("mcs.aep.mediaplayer")
        var mediaPlayer: String? = null,
        @SerializedName("mcs.aep.mediaduration")
        var mediaDuration: String? = null,
        @SerializedName("mcs.aep.mediasource")
        var mediaSource: String? = null,
        @SerializedName("mcs.aep.audiotype")
        var audioType: String? = null,
        @SerializedName("mcs.aep.videotype")
        var videoType: String? = null,
        @SerializedName("mcs.aep.mediainfo")
        var mediaInfo: String? = null,
        @SerializedName("mcs.aep.mediaclassification")
        var mediaclassification: String? = null,
        @SerializedName("mcs.aep.mediachannel")
        var mediachannel: String? = null,
        @SerializedName("mcs.aep.cmsid")
        var cmsid: String? = null,
        @SerializedName("mcs.aep.product")
        var product: String? = null,
        @SerializedName("mcs.aep.mediarights")
        var mediarights: String? = null,
        @SerializedName("mcs.aep.sponsorname")
        var sponsorName: String? = null,
        @SerializedName("mcs.aep.doctype")
        var docType: String? = null,
        @SerializedName("mcs.aep.section")
        var section: String? = null,
        @SerializedName("mcs.aep.cmvideokeywords")
        var cmVideoKeywords: String? = null,
    )

    /**
     * Both values are non-nullable and have no defaults, so constructing this in Kotlin requires
     * both.
     */
    data class Comscore(
        var c1: String,
        var c2: String
    )

    /**
     * The clientID and the seg list are both required when constructed in Kotlin. An empty list is
     * allowed.
     */
    data class Lotame(
        var clientID: String,
        var seg: List<String>
    )
}

/**
 * Always returns a non-null String. For example, omniture.mediaTitle "Clip" gives "Clip". A null
 * omniture with livestreamTitle "Live" gives "Live". If both are null, the result is "".
 */
fun PageAnalyticsResponse.getVideoTitle(livestreamTitle: String?) =
    if (omniture?.mediaTitle == null){
        // Reached when omniture itself is null or its mediaTitle is null.
        livestreamTitle ?: ""
    } else {
        // omniture is a var, so the null check above does not smart-cast it. The safe calls and ?:
        // "" keep the result a non-null String.
        omniture?.mediaTitle ?: ""
    }
