/*
 * Holds optional string values that Moshi reads from and writes to JSON under dotted "mcs.aep."
 * keys, one key per property, with no logic of its own.
 */
package com.app.cna.analytics.adobe.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class McsAepThumbnailphoto(
    @Json(name = "mcs.aep.masrefid") val mcsAepMasrefid: String? = null,
    @Json(name = "mcs.aep.mediacategory") val mcsAepMediacategory: String? = null,
    @Json(name = "mcs.aep.mediacontenttype") val mcsAepMediacontenttype: String? = null,
    @Json(name = "mcs.aep.mediaid") val mcsAepMediaid: String? = null,
    @Json(name = "mcs.aep.mediainfo") val mcsAepMediainfo: String? = null,
    @Json(name = "mcs.aep.mediaplayer") val mcsAepMediaplayer: String? = null,
    @Json(name = "mcs.aep.mediapublishdate") val mcsAepMediapublishdate: String? = null,
    @Json(name = "mcs.aep.mediareferenceid") val mcsAepMediareferenceid: String? = null,
    @Json(name = "mcs.aep.mediaseriesname") val mcsAepMediaseriesname: String? = null,
    @Json(name = "mcs.aep.mediatitle") val mcsAepMediatitle: String? = null,
    @Json(name = "mcs.aep.mediatype") val mcsAepMediatype: String? = null,
    @Json(name = "mcs.aep.mediaurl") val mcsAepMediaurl: String? = null
)
