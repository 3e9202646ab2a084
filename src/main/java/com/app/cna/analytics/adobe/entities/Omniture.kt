package com.app.cna.analytics.adobe.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a nullable var defaulting to null, so Omniture() can be built with no
 * arguments and filled in field by field. Any field may be left unset, and callers must handle
 * null on every read. Each dotted key string is held in its Json annotation rather than taken from
 * the property name, so renaming a Kotlin property leaves its key unchanged. Editing a key string
 * is a separate change. All keys use the "mcs.aep." prefix except sVisitorNamespace, which uses
 * "s.visitorNamespace". Two fields are not plain strings: mcsAepThumbnailphoto is an
 * McsAepThumbnailphoto, and mcsAepVideos is a list that may itself be null and may also hold null
 * entries. Because this is a data class with mutable properties, equals and hashCode cover every
 * field, so changing a field after storing an instance in a hash-based set or map changes its
 * hash.
 */
@JsonClass(generateAdapter = true)
data class Omniture(
    @Json(name = "mcs.aep.channel")
    var mcsAepChannel: String? = null,
    @Json(name = "mcs.aep.ciaKeywords")
    var mcsAepCiaKeywords: String? = null,
    @Json(name = "mcs.aep.cmKeywords")
    var mcsAepCmKeywords: String? = null,
    @Json(name = "mcs.aep.contenttype")
    var mcsAepContenttype: String? = null,
    @Json(name = "mcs.aep.custompagename")
    var mcsAepCustompagename: String? = null,
    @Json(name = "mcs.aep.dayofweek")
    var mcsAepDayofweek: String? = null,
    @Json(name = "mcs.aep.daytype")
    var mcsAepDaytype: String? = null,
    @Json(name = "mcs.aep.division")
    var mcsAepDivision: String? = null,
    @Json(name = "mcs.aep.hier1")
    var mcsAepHier1: String? = null,
    @Json(name = "mcs.aep.hourofday")
    var mcsAepHourofday: String? = null,
    @Json(name = "mcs.aep.pagename")
    var mcsAepPagename: String? = null,
    @Json(name = "mcs.aep.pageurl")
    var mcsAepPageurl: String? = null,
    @Json(name = "mcs.aep.server")
    var mcsAepServer: String? = null,
    @Json(name = "mcs.aep.site")
    var mcsAepSite: String? = null,
    @Json(name = "mcs.aep.sitelanguage")
    var mcsAepSitelanguage: String? = null,
    @Json(name = "mcs.aep.sitesection")
    var mcsAepSitesection: String? = null,
    @Json(name = "mcs.aep.subsection")
    var mcsAepSubsection: String? = null,
    @Json(name = "mcs.aep.subsection2")
    var mcsAepSubsection2: String? = null,
    @Json(name = "mcs.aep.subsection3")
    var mcsAepSubsection3: String? = null,
    @Json(name = "mcs.aep.subsection4")
    var mcsAepSubsection4: String? = null,
    @Json(name = "mcs.aep.subsection5")
    var mcsAepSubsection5: String? = null,
    @Json(name = "mcs.aep.subsection6")
    var mcsAepSubsection6: String? = null,
    @Json(name = "mcs.aep.subsection7")
    var mcsAepSubsection7: String? = null,
    @Json(name = "mcs.aep.uuid")
    var mcsAepUuid: String? = null,
    @Json(name = "mcs.aep.contentname")
    var mcsAepContentname: String? = null,
    @Json(name = "mcs.aep.cmvideokeywords")
    var mcsAepCmVideoKeyWords: String? = null,
    @Json(name = "mcs.aep.authorinfo")
    var mcsAepAuthorinfo: String? = null,
    @Json(name = "mcs.aep.contentauthor")
    var mcsAepContentauthor: String? = null,
    @Json(name = "mcs.aep.contentid")
    var mcsAepContentid: String? = null,
    @Json(name = "mcs.aep.contentpublishdate")
    var mcsAepContentpublishdate: String? = null,
    @Json(name = "mcs.aep.contentsource")
    var mcsAepContentsource: String? = null,
    @Json(name = "mcs.aep.cpv")
    var mcsAepCpv: String? = null,
    @Json(name = "mcs.aep.doctype")
    var mcsAepDoctype: String? = null,
    @Json(name = "mcs.aep.loginsource")
    var mcsAepLoginsource: String? = null,
    @Json(name = "mcs.aep.loginstatus")
    var mcsAepLoginstatus: String? = null,
    @Json(name = "mcs.aep.mobiledeviceid")
    var mcsAepMobiledeviceid: String? = null,
    @Json(name = "mcs.aep.newrepeat")
    var mcsAepNewrepeat: String? = null,
    @Json(name = "mcs.aep.photo_gallery")
    var mcsAepPhotoGallery: String? = null,
    @Json(name = "mcs.aep.podcasts")
    var mcsAepPodcasts: String? = null,
    @Json(name = "mcs.aep.property")
    var mcsAepProperty: String? = null,
    @Json(name = "mcs.aep.section")
    var mcsAepSection: String? = null,
    @Json(name = "mcs.aep.sponsorname")
    var mcsAepSponsorname: String? = null,
    @Json(name = "mcs.aep.ssoid")
    var mcsAepSsoid: String? = null,
    @Json(name = "mcs.aep.thumbnailphoto")
    var mcsAepThumbnailphoto: McsAepThumbnailphoto? = null,
    @Json(name = "mcs.aep.uid")
    var mcsAepUid: String? = null,
    @Json(name = "mcs.aep.usertype")
    var mcsAepUsertype: String? = null,
    @Json(name = "mcs.aep.mediatitle")
    var mcsAepMediatitle: String? = null,
    @Json(name = "mcs.aep.videos")
    var mcsAepVideos: List<McsAepVideo?>? = null,
    @Json(name = "s.visitorNamespace")
    var sVisitorNamespace: String? = null,
    @Json(name = "mcs.aep.mediareferenceid")
    var mcsAepMediareferenceid: String? = null,
    @Json(name = "mcs.aep.masrefid")
    var mcsAepMasrefid: String? = null,
    @Json(name = "mcs.aep.mediainfo")
    var mcsAepMediainfo: String? = null,
    @Json(name = "mcs.aep.mediaplayer")
    var mcsAepMediaplayer: String? = null,
    @Json(name = "mcs.aep.mediaurl")
    var mcsAepMediaurl: String? = null,
    @Json(name = "mcs.aep.mediacontenttype")
    var mcsAepMediacontenttype: String? = null,
    @Json(name = "mcs.aep.mediaseriesname")
    var mcsAepMediaseriesname: String? = null,
    @Json(name = "mcs.aep.mediatype")
    var mcsAepMediatype: String? = null,
    @Json(name = "mcs.aep.mediaid")
    var mcsAepMediaid: String? = null,
    @Json(name = "mcs.aep.houseid")
    var mcsAepHouseid: String? = null,
    @Json(name = "mcs.aep.mediaduration")
    var mcsAepMediaduration: String? = null,
    @Json(name = "mcs.aep.s")
    var mcsAepS: String? = null
)
