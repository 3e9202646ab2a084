/*
 * Holds video metadata keyed by dotted names such as mcs.aep.mediatitle, for reading and writing
 * JSON with Moshi. Every property is an optional string defaulting to null, so any subset of keys
 * may be present.
 */
package com.app.cna.analytics.adobe.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class McsAepVideo(
    @Json(name = "mcs.aep.cmsid") val mcsAepCmsid: String? = null,
    @Json(name = "mcs.aep.genre1") val mcsAepGenre1: String? = null,
    @Json(name = "mcs.aep.genre2") val mcsAepGenre2: String? = null,
    @Json(name = "mcs.aep.genre3") val mcsAepGenre3: String? = null,
    @Json(name = "mcs.aep.masrefid") val mcsAepMasrefid: String? = null,
    @Json(name = "mcs.aep.mediacategory") val mcsAepMediacategory: String? = null,
    @Json(name = "mcs.aep.mediachannel") val mcsAepMediachannel: String? = null,
    @Json(name = "mcs.aep.mediaclassification") val mcsAepMediaclassification: String? = null,
    @Json(name = "mcs.aep.mediacontenttype") val mcsAepMediacontenttype: String? = null,
    @Json(name = "mcs.aep.mediaduration") val mcsAepMediaduration: String? = null,
    @Json(name = "mcs.aep.mediaid") val mcsAepMediaid: String? = null,
    @Json(name = "mcs.aep.mediainfo") val mcsAepMediainfo: String? = null,
    @Json(name = "mcs.aep.mediaplayer") val mcsAepMediaplayer: String? = null,
    @Json(name = "mcs.aep.mediapublishdate") val mcsAepMediapublishdate: String? = null,
    @Json(name = "mcs.aep.mediareferenceid") val mcsAepMediareferenceid: String? = null,
    @Json(name = "mcs.aep.mediarights") val mcsAepMediarights: String? = null,
    @Json(name = "mcs.aep.mediaseriesname") val mcsAepMediaseriesname: String? = null,
    @Json(name = "mcs.aep.mediatitle") val mcsAepMediatitle: String? = null,
    @Json(name = "mcs.aep.mediatype") val mcsAepMediatype: String? = null,
    @Json(name = "mcs.aep.mediaurl") val mcsAepMediaurl: String? = null,
    @Json(name = "mcs.aep.product") val mcsAepProduct: String? = null,
    @Json(name = "mcs.aep.seriesid") val mcsAepSeriesid: String? = null,
    @Json(name = "mcs.aep.seriestitle") val mcsAepSeriestitle: String? = null,
    @Json(name = "mcs.aep.videotype") val mcsAepVideotype: String? = null,
    @Json(name = "mcs.aep.contentpublishdate") val mcsAepContentpublishdate: String? = null


)
