/*
 * Gson request body in which meid and signal are non-null, and site and contentId may be null.
 */
package com.zennoren.account.network.request

import com.google.gson.annotations.SerializedName

data class RecommendationFeedbackRequest(
    @SerializedName("meid") val meid: String,
    @SerializedName("site") val site: String?,
    @SerializedName("content_id") val contentId: String?,
    @SerializedName("signal") val signal: String,
)
