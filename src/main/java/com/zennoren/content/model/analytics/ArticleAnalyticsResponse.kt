/*
 * Holds an article's analytics payload, split into nested blocks per tracker, together with an
 * extension that pulls a video title out of the videos entry. Gson maps each JSON key onto a
 * property, either through @SerializedName or by the property name itself. The media fields use
 * the sealed wrapper types, so one key can hold either a string or structured media records.
 * Readers must branch over the subclasses, as getVideoTitle does.
 */
package com.zennoren.content.model.analytics

import com.google.gson.annotations.SerializedName

// Falls back to the given default only when the videos entry is neither a string nor a list.
fun ArticleAnalyticsResponse.getVideoTitle(default: String?): String {
    // A null omniture makes videos null, which lands in the else branch, so a default of "Clip" is
    // returned as "Clip".
    val videos = omniture?.videos
    // A matched string or list never uses the default: VideoString(null), or a VideoList whose
    // value is null or empty, gives a null title and so an empty string, even when a default was
    // passed.
    val title = when (videos) {
        is AnalyticsVideo.VideoString -> videos.value
        is AnalyticsVideo.VideoList -> videos.value?.firstOrNull()?.mediaTitle
        else -> default
    }
    // Always returns a non-null string; a null default in the fallback case also becomes an empty
    // string.
    return title ?: ""
}

/**
 * All top-level blocks are nullable, so callers must expect any tracker to be absent; only
 * adSafetyContext is read-only and names its key explicitly.
 */
data class ArticleAnalyticsResponse(
    var omniture: Omniture?,
    var comscore: Comscore?,
    var lotame: Lotame?,
    var gfk:List<GFKResponse>?,
    @SerializedName("adSafetyContext")val adSafetyContext:String?
) {
    data class Omniture(
        @SerializedName("mcs.aep.pagename")var pageName: String?,
        @SerializedName("mcs.aep.custompagename")var customPageName: String?,
        @SerializedName("mcs.aep.channel") var channel: String?,
        @SerializedName("mcs.aep.contentname") var contentName: String?,
        @SerializedName("mcs.aep.contentpublishdate")var contentPublishDate: String?,
        @SerializedName("mcs.aep.hier1")var hier1: String?,
        @SerializedName("mcs.aep.server")var server: String?,
        @SerializedName("s.visitorNamespace")var visitorNameSpace: String?,
        @SerializedName("mcs.aep.division")var division: String?,
        @SerializedName("mcs.aep.site")var site: String?,
        @SerializedName("mcs.aep.sitesection")var siteSection: String?,
        @SerializedName("mcs.aep.subsection")var subSection: String?,
        @SerializedName("mcs.aep.subsection1")var subSection1: String?,
        @SerializedName("mcs.aep.subsection2")var subSection2: String?,
        @SerializedName("mcs.aep.contenttype")var contentType: String?,
        @SerializedName("mcs.aep.hourofday")var hourOfDay: String?,
        @SerializedName("mcs.aep.uuid")var uuid: String?,
        @SerializedName("mcs.aep.dayofweek") var dayOfWeek: String?,
        @SerializedName("mcs.aep.daytype")var dayType: String?,
        @SerializedName("mcs.aep.pageurl")var pageUrl: String?,
        @SerializedName("mcs.aep.sitelanguage")var siteLanguage: String?,
        @SerializedName("mcs.aep.loginstatus") var loginStatus: String?,
        @SerializedName("mcs.aep.thumbnailphoto")var thumbNailPhoto: AnalyticsThumbnailPhoto?,
        @SerializedName("mcs.aep.photo_gallery")var photoGallery: AnalyticsPhotoGallery?,
        @SerializedName("mcs.aep.videos")var videos: AnalyticsVideo?,
        @SerializedName("mcs.aep.podcasts")var podcasts: AnalyticsPodcast?,
        @SerializedName("mcs.aep.selritia")var selriTia: AnalyticsSelriTia?,
        @SerializedName("mcs.aep.usertype")var userType: String?,
        @SerializedName("mcs.aep.newrepeat")var newRepeat: String?,
        @SerializedName("mcs.aep.loginsource")var loginSource: String?,
        @SerializedName("mcs.aep.cpv")var cpv: String?,
        @SerializedName("mcs.aep.ssoid")var ssoid: String?,
        @SerializedName("mcs.aep.uid")var uid: String?,
        @SerializedName("mcs.aep.mobiledeviceid")var mobileDeviceId: String,
        @SerializedName("mcs.aep.property")var property: String?,
        @SerializedName("mcs.aep.ciaKeywords") var ciaKeyword: String?,
        @SerializedName("mcs.aep.cmKeywords")var cmKeywords: String?,
        @SerializedName("mcs.aep.thumbnailurl")var thumbnailUrl: String?,
        @SerializedName("mcs.aep.sponsorname")var sponsorName: String?,
        @SerializedName("mcs.aep.authorinfo") var authorName: String?,
        @SerializedName("mcs.aep.doctype") var docType: String?,
        @SerializedName("mcs.aep.contentsource")var contentSource: String?,
        @SerializedName("mcs.aep.section")var section: String?,
        @SerializedName("mcs.aep.tts")var tts: AnalyticsMedia?,
        @SerializedName("mcs.aep.contentid") var contentId: String?
    )
    data class Comscore(
        var c1: String,
        var c2: String
    )
    /**
     * The keys clientId, audienceClientId and seg are matched by property name; seg is a list of
     * strings.
     */
    data class Lotame(
        var clientId: String,
        var audienceClientId: String,
        var seg: List<String>
    )

}
