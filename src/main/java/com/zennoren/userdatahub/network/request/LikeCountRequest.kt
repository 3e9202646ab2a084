/*
 * One id and count pair sent in the batch like-count POST; nLikes is text.
 */
package com.zennoren.userdatahub.network.request

import com.google.gson.annotations.SerializedName

data class LikeCountRequest(
    @SerializedName("id") val id: String?,
    @SerializedName("nLikes") val nLikes: String?,
)
