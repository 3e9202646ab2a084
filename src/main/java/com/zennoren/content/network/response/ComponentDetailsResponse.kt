/*
 * Holds the parsed details of one component: the result object carries paging values, a view-more
 * link, the stories under data and widget display fields such as image, html and title.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class ComponentDetailsResponse(
    @SerializedName("result") val result: Result = Result()
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can call; keys
     * absent from the JSON then keep these defaults, such as an empty uuid and data list.
     */
    data class Result(
        @SerializedName("uuid") val uuid: String = "",
        @SerializedName("view_more_title") val viewMoreTitle: String? = null,
        @SerializedName("view_more_url") val viewMoreUrl: String? = null,
        @SerializedName("view_more_url_field_id") val viewMoreUrlFieldId: String? = null,
        @SerializedName("view_more_url_field_type") val viewMoreUrlFieldType: String? = null,
        @SerializedName("field_count") val fieldCount: Int? = null,
        @SerializedName("field_offset") val fieldOffset: Int? = null,
        @SerializedName("field_exclude_dedupe") val excludeDedupe: Int? = null,
        @SerializedName("24lb_token") val selriTiaToken: String? = null,
        @SerializedName("data") val data: List<StoryResponse> = listOf(),

        @SerializedName("mobile_widget_id") val widgetId: String? = null,
        @SerializedName("image_media_mobile") val imageUrl: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("html") val html: String? = "",
        @SerializedName("absolute_url") val absoluteUrl: String? = null,
        @SerializedName("title") val title: String? = null,
    )
}
