/*
 * Describes a widget request as a Gson-serialized body: an id plus a nested context object.
 */
package com.zennoren.content.network.request

import com.google.gson.annotations.SerializedName

data class CiaWidgetRequest(
    @SerializedName("id") val id: String,
    @SerializedName("context") val context: WidgetContext
) {
    /**
     * Context keys are snake_case on the wire, so contentId is sent as content_id.
     */
    data class WidgetContext(
        @SerializedName("meid") val meid: String,
        @SerializedName("site") val site: String,
        @SerializedName("url") val url: String,
        @SerializedName("content_id") val contentId: String,
    )
}
