/*
 * Holds one search result read by Gson. Each property maps to the JSON key named in its
 * @SerializedName. All properties are nullable, so a missing key leaves that property null. The
 * list-valued properties use StringList, which StringListDeserializer can fill from either a JSON
 * array or a single string.
 */
package com.zennoren.search.response

import com.google.gson.annotations.SerializedName
import util.collections.StringList

/**
 * landingPage has no default, so the class has no no-argument constructor. Gson then creates
 * instances without running the constructor, so Kotlin defaults are skipped. For example, a result
 * without generate_image_for_mobile gets null there, not false.
 */
data class SearchResultResponse(
    @SerializedName("nid") val nid: String? = null,
    @SerializedName("term_tid") val termTid: String? = null,
    @SerializedName("objectID") val objectID: String? = null,
    @SerializedName("categories") val categories: StringList? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("term_vid") val termVid: String? = null,
    @SerializedName("author") val authors: StringList? = null,
    @SerializedName("field_release_date") val releaseDate: Long? = null,
    @SerializedName("changed") val changedDate: Long? = null,
    @SerializedName("link_absolute") val url: String? = null,
    @SerializedName("my_feed") val myFeed: StringList? = null,
    @SerializedName("audio_duration") val audioDuration: String? = null,
    @SerializedName("video_duration") val videoDuration: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("term_uuid") val termUuid: String? = null,
    @SerializedName("hero_image_url") val heroImageUrl: String? = null,
    @SerializedName("hero_video_image_url") val heroVideoImageUrl: String? = null,
    @SerializedName("hero_gallery_image_url") val heroGalleryImageUrl: StringList? = null,
    @SerializedName("term_hero_image_url") val termHeroImageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("term_name") val termName: String? = null,
    @SerializedName("landing_page") val landingPage: String?,
    @SerializedName("content_origin") val contentOrigin: String? = null,
    @SerializedName("generate_image_for_mobile") val generateImageForMobile: Boolean? = false
)
