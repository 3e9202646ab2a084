/*
 * Holds one live-event entry that Gson reads from JSON, renaming keys such as share to url and
 * contents to content; all fields except nid are nullable.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class LiveEventResponse(
    @SerializedName("nid") val nid: String,
    @SerializedName("newstitle") val newsTitle: String? = null,
    @SerializedName("created") val created: Long? = null,
    @SerializedName("lastupdate") val lastUpdate: Long? = null,
    @SerializedName("share") val url: String? = null,
    @SerializedName("contents") val content: String? = null,
    @SerializedName("keypoint") val keyPoint: Int? = null
)
