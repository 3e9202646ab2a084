/*
 * Gson model of a recommendation widget response: the root "data" object holds an "items" array,
 * and each array element becomes one Item in the same order. Only Item.id and the two wrapper
 * properties are declared non-null. Every other item key may be absent. duration is read as an Int
 * here, while the episode and radio responses keep their durations as strings.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Recommendations of one widget, in the order the recommender ranks them.
 */
data class CiaWidgetResponse(
    @SerializedName("data")
    val data: WidgetData
) {
    /**
     * Wraps the "items" array; the list order is the array order, so the first element is the
     * top-ranked recommendation.
     */
    data class WidgetData(
        @SerializedName("items")
        val items: List<Item>
    ) {
        /**
         * One recommendation. JSON keys are mapped to camelCase names, for example site_label to
         * siteLabel, and image_5_4 is a second image URL beside image_url. categories is a JSON
         * array of strings.
         */
        data class Item(
            @SerializedName("id") val id: String,
            @SerializedName("title") val title: String?,
            @SerializedName("site_label") val siteLabel: String?,
            @SerializedName("site") val site: String?,
            @SerializedName("content_id") val contentId: String?,
            @SerializedName("url") val url: String?,
            @SerializedName("click_tracker") val clickTracker: String?,
            @SerializedName("image_url") val imageUrl: String?,
            @SerializedName("image_5_4") val image5_4: String?,
            @SerializedName("publish_date") val publishDate: String?,
            @SerializedName("duration") val duration: Int?,
            @SerializedName("categories") val categories: List<String>?,
            @SerializedName("type") val type: String?
        )
    }
}
