/*
 * Holds one content item's metadata as decoded from JSON by Moshi, through an adapter that Moshi
 * code generation builds for the class, and carries nested values in the Category, Component,
 * Content, HeroVideos and ImageX types.
 */
package com.app.cna.player.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops the shrinker from stripping or renaming the class, so the generated adapter can still
 * find it. Json maps snake_case keys and keys that are not legal Kotlin names, such as
 * "24lb_token", onto properties. Every property is nullable, so a missing key or a JSON null
 * decodes to null rather than failing. Fields typed Any? receive Moshi's generic values: Map,
 * List, String, Boolean, null, or Double for any number, so 5 arrives as 5.0.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "24lb_token")
    val lbToken: String?,
    val adcuepoints: String?,
    val adtag1: String?,
    val author: String?,
    val brief: Any?,
    val byline: List<Any?>?,
    @Json(name = "byline_detail")
    val bylineDetail: List<Any?>?,
    val category: List<Category>?,
    val ciakeywords: String?,
    val components: List<Component>?,
    val content: List<Content>?,
    @Json(name = "content_origin")
    val contentOrigin: String?,
    @Json(name = "content_origin_id")
    val contentOriginId: Any?,
    val episodenumber: String?,
    val episodetitle: String?,
    @Json(name = "field_category_export_1")
    val fieldCategoryExport1: List<FieldCategoryExport1>?,
    val flags: List<Any?>?,
    @Json(name = "generate_image_for_mobile")
    val generateImageForMobile: Any?,
    @Json(name = "hero_gallery")
    val heroGallery: Any?,
    @Json(name = "hero_video")
    val heroVideo: HeroVideos?,
    @Json(name = "hide_update_date")
    val hideUpdateDate: String?,
    val image: ImageX?,
    @Json(name = "image_caption")
    val imageCaption: Any?,
    val images: List<Any?>?,
    val initials: Any?,
    val isEverGreenContent: Boolean?,
    val isFeelGoodContent: Boolean?,
    val isOriginalContent: Boolean?,
    @Json(name = "landing_page_headline")
    val landingPageHeadline: String?,
    val largeads: Boolean?,
    val lastupdated: String?,
    val legacyid: Any?,
    val masterreferenckey: String?,
    val nid: String?,
    val noAd: Boolean?,
    val ovpid: String?,
    val prgads: Boolean?,
    val programme: Any?,
    val publishdate: String?,
    @Json(name = "related_article")
    val relatedArticle: List<Any?>?,
    @Json(name = "schedule_date")
    val scheduleDate: Any?,
    val season: Any?,
    val seasonnumber: String?,
    val seasontitle: String?,
    @Json(name = "show_as_web_view")
    val showAsWebView: Boolean?,
    val source: Any?,
    val sponsor: List<Any?>?,
    @Json(name = "sponsor_text")
    val sponsorText: Any?,
    @Json(name = "standalone_video")
    val standaloneVideo: Boolean?,
    val thumbnailurl: String?,
    val title: String?,
    val tldr: Any?,
    val topics: List<Any?>?,
    val type: String?,
    @Json(name = "type_key")
    val typeKey: String?,
    val url: String?,
    val uuid: String?,
    @Json(name = "youtube_syndication")
    val youtubeSyndication: String?
)
