package com.zennoren.userdatahub.network.response

import com.google.gson.annotations.SerializedName

/**
 * One stored like or history item, in the shape it was written; absent keys stay null.
 */
data class UserDataHubDetailResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("currentPosition") val currentPosition: Double? = null,
    @SerializedName("duration") val duration: Double? = null
)
