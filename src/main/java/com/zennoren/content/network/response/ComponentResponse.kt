/*
 * Data holders that Gson fills from a content API's JSON, each property reading the key named in
 * its @SerializedName. A component carries display text, a region string, an integer weight, an
 * untyped ads list and typed spotlight entries. The nested classes describe spotlight and ad
 * objects. Nothing here computes: parsed values pass straight to callers.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Several constructor parameters have no default, so there is no no-argument constructor and Gson
 * builds instances without running the constructor. Kotlin defaults are therefore not applied, an
 * absent key leaves null even in region, and weight is 0 when missing. labelDisplay and each ads
 * element arrive as Gson's generic types (maps, lists, strings, Double, Boolean), not as Ad.
 */
data class ComponentResponse(
    @SerializedName("label") val label: String? = null,
    @SerializedName("label_display") val labelDisplay: Any? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("title") val title: String?,
    @SerializedName("mobile_widget_id") val mobileWidgetId: String? = null,
    @SerializedName("body") val body: String?,
    @SerializedName("view_mode") val viewMode: String?,
    @SerializedName("region") val region: String,
    @SerializedName("weight") val weight: Int,
    @SerializedName("program") val program: String? = null,
    @SerializedName("program_file") val programFile: String? = null,
    @SerializedName("edition") val edition: String? = null,
    @SerializedName("ads") val ads: List<Any>? = null,
    @SerializedName("spotlights") val spotlights: List<SpotlightResponse>? = null,
    @SerializedName("program_id") val programId: String? = null,
    @SerializedName("view_more_title") val viewMoreTitle: String? = null,
    @SerializedName("view_more_url") val viewMoreUrl: String? = null,
    @SerializedName("view_more_url_field_id") val viewMoreUrlFieldId: String? = null,
    @SerializedName("view_more_url_field_type") val viewMoreUrlFieldType: String? = null,
    @SerializedName("is_navigation") val isSectionNavigationItem: Int? = null,
    @SerializedName("field_topics") val fieldTopics: List<String>? = null,
    @SerializedName("show_reorder_button") val showReorderButton: Boolean? = null
) {

    // The Kotlin name thumbnail reads the JSON key image_media_mobile, which is separate from
    // image; both stay null when their keys are absent.
    data class SpotlightResponse(
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("view_more_title") val viewMoreTitle: String? = null,
        @SerializedName("view_more_url") val viewMoreUrl: String? = null,
        @SerializedName("view_more_url_field_id") val viewMoreUrlFieldId: String? = null,
        @SerializedName("view_more_url_field_type") val viewMoreUrlFieldType: String? = null,
        @SerializedName("image_media_mobile") val thumbnail: String? = null,
        @SerializedName("image") val image: String? = null
    )

    // Gson fills the nested lists in sizes with untyped values, so JSON numbers there come back as
    // Double, not Int.
    data class Ad(
        @SerializedName("adChannel") val adChannel: String?,
        @SerializedName("adUnit1") val adUnit1: String?,
        @SerializedName("adUnit2") val adUnit2: String?,
        @SerializedName("adtag1") val adtag1: String?,
        @SerializedName("device") val device: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("infinitescroll") val infinitescroll: Boolean?,
        @SerializedName("isElevator") val isElevator: Boolean?,
        @SerializedName("largeads") val largeads: String?,
        @SerializedName("networkCode") val networkCode: String?,
        @SerializedName("noAd") val noad: String?,
        @SerializedName("pos") val pos: String?,
        @SerializedName("prgads") val prgads: String?,
        @SerializedName("replaceAdSection") val replaceAdSection: Boolean?,
        @SerializedName("sizes") val sizes: List<List<Any>>?,
        @SerializedName("vidnart") val vidnart: String?
    )
}
