package com.app.cna.analytics.adobe.entities

import D8.i_2
import D8.l_2

/**
 * Every property is a nullable var defaulting to null, so Omniture() can be built with no
 * arguments and filled in field by field. Any field may be left unset, and callers must handle
 * null on every read. Each dotted key string is held in its i_2 annotation rather than taken from
 * the property name, so renaming a Kotlin property leaves its key unchanged. Editing a key string
 * is a separate change. All keys use the "mcs.aep." prefix except sVisitorNamespace, which uses
 * "s.visitorNamespace". Two fields are not plain strings: mcsAepThumbnailphoto is an
 * McsAepThumbnailphoto, and mcsAepVideos is a list that may itself be null and may also hold null
 * entries. Because this is a data class with mutable properties, equals and hashCode cover every
 * field, so changing a field after storing an instance in a hash-based set or map changes its
 * hash.
 */
@l_2(generateAdapter = true)
data class Omniture(
    @i_2(name = "mcs.aep.channel")
    var mcsAepChannel: String? = null,
    @i_2(name = "mcs.aep.ciaKeywords")
    var mcsAepCiaKeywords: String? = null,
    @i_2(name = "mcs.aep.cmKeywords")
    var mcsAepCmKeywords: String? = null,
    @i_2(name = "mcs.aep.contenttype")
    var mcsAepContenttype: String? = null,
    @i_2(name = "mcs.aep.custompagename")
    var mcsAepCustompagename: String? = null,
    @i_2(name = "mcs.aep.dayofweek")
    var mcsAepDayofweek: String? = null,
    @i_2(name = "mcs.aep.daytype")
    var mcsAepDaytype: String? = null,
    @i_2(name = "mcs.aep.division")
    var mcsAepDivision: String? = null,
    @i_2(name = "mcs.aep.hier1")
    var mcsAepHier1: String? = null,
    @i_2(name = "mcs.aep.hourofday")
    var mcsAepHourofday: String? = null,
    @i_2(name = "mcs.aep.pagename")
    var mcsAepPagename: String? = null,
    @i_2(name = "mcs.aep.pageurl")
    var mcsAepPageurl: String? = null,
    @i_2(name = "mcs.aep.server")
    var mcsAepServer: String? = null,
    @i_2(name = "mcs.aep.site")
    var mcsAepSite: String? = null,
    @i_2(name = "mcs.aep.sitelanguage")
    var mcsAepSitelanguage: String? = null,
    @i_2(name = "mcs.aep.sitesection")
    var mcsAepSitesection: String? = null,
    @i_2(name = "mcs.aep.subsection")
    var mcsAepSubsection: String? = null,
    @i_2(name = "mcs.aep.subsection2")
    var mcsAepSubsection2: String? = null,
    @i_2(name = "mcs.aep.subsection3")
    var mcsAepSubsection3: String? = null,
    @i_2(name = "mcs.aep.subsection4")
    var mcsAepSubsection4: String? = null,
    @i_2(name = "mcs.aep.subsection5")
    var mcsAepSubsection5: String? = null,
    @i_2(name = "mcs.aep.subsection6")
    var mcsAepSubsection6: String? = null,
    @i_2(name = "mcs.aep.subsection7")
    var mcsAepSubsection7: String? = null,
    @i_2(name = "mcs.aep.uuid")
    var mcsAepUuid: String? = null,
    @i_2(name = "mcs.aep.contentname")
    var mcsAepContentname: String? = null,
    @i_2(name = "mcs.aep.cmvideokeywords")
    var mcsAepCmVideoKeyWords: String? = null,
    @i_2(name = "mcs.aep.authorinfo")
    var mcsAepAuthorinfo: String? = null,
    @i_2(name = "mcs.aep.contentauthor")
    var mcsAepContentauthor: String? = null,
    @i_2(name = "mcs.aep.contentid")
    var mcsAepContentid: String? = null,
    @i_2(name = "mcs.aep.contentpublishdate")
    var mcsAepContentpublishdate: String? = null,
    @i_2(name = "mcs.aep.contentsource")
    var mcsAepContentsource: String? = null,
    @i_2(name = "mcs.aep.cpv")
    var mcsAepCpv: String? = null,
    @i_2(name = "mcs.aep.doctype")
    var mcsAepDoctype: String? = null,
    @i_2(name = "mcs.aep.loginsource")
    var mcsAepLoginsource: String? = null,
    @i_2(name = "mcs.aep.loginstatus")
    var mcsAepLoginstatus: String? = null,
    @i_2(name = "mcs.aep.mobiledeviceid")
    var mcsAepMobiledeviceid: String? = null,
    @i_2(name = "mcs.aep.newrepeat")
    var mcsAepNewrepeat: String? = null,
    @i_2(name = "mcs.aep.photo_gallery")
    var mcsAepPhotoGallery: String? = null,
    @i_2(name = "mcs.aep.podcasts")
    var mcsAepPodcasts: String? = null,
    @i_2(name = "mcs.aep.property")
    var mcsAepProperty: String? = null,
    @i_2(name = "mcs.aep.section")
    var mcsAepSection: String? = null,
    @i_2(name = "mcs.aep.sponsorname")
    var mcsAepSponsorname: String? = null,
    @i_2(name = "mcs.aep.ssoid")
    var mcsAepSsoid: String? = null,
    @i_2(name = "mcs.aep.thumbnailphoto")
    var mcsAepThumbnailphoto: McsAepThumbnailphoto? = null,
    @i_2(name = "mcs.aep.uid")
    var mcsAepUid: String? = null,
    @i_2(name = "mcs.aep.usertype")
    var mcsAepUsertype: String? = null,
    @i_2(name = "mcs.aep.mediatitle")
    var mcsAepMediatitle: String? = null,
    @i_2(name = "mcs.aep.videos")
    var mcsAepVideos: List<McsAepVideo?>? = null,
    @i_2(name = "s.visitorNamespace")
    var sVisitorNamespace: String? = null,
    @i_2(name = "mcs.aep.mediareferenceid")
    var mcsAepMediareferenceid: String? = null,
    @i_2(name = "mcs.aep.masrefid")
    var mcsAepMasrefid: String? = null,
    @i_2(name = "mcs.aep.mediainfo")
    var mcsAepMediainfo: String? = null,
    @i_2(name = "mcs.aep.mediaplayer")
    var mcsAepMediaplayer: String? = null,
    @i_2(name = "mcs.aep.mediaurl")
    var mcsAepMediaurl: String? = null,
    @i_2(name = "mcs.aep.mediacontenttype")
    var mcsAepMediacontenttype: String? = null,
    @i_2(name = "mcs.aep.mediaseriesname")
    var mcsAepMediaseriesname: String? = null,
    @i_2(name = "mcs.aep.mediatype")
    var mcsAepMediatype: String? = null,
    @i_2(name = "mcs.aep.mediaid")
    var mcsAepMediaid: String? = null,
    @i_2(name = "mcs.aep.houseid")
    var mcsAepHouseid: String? = null,
    @i_2(name = "mcs.aep.mediaduration")
    var mcsAepMediaduration: String? = null,
    @i_2(name = "mcs.aep.s")
    var mcsAepS: String? = null
)
