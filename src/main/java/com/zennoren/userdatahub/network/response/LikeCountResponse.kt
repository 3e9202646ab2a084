package com.zennoren.userdatahub.network.response

import com.google.gson.annotations.SerializedName

/**
 * nLikes arrives as a JSON string, as it is sent in LikeCountRequest.
 */
data class LikeCountResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("nLikes") val nLikes: String?,
)
