/*
 * One item in the likes or history lists of UserDataHubRequest, describing a piece of content and
 * its playback state.
 */
package com.zennoren.userdatahub.network.request

import com.google.gson.annotations.SerializedName

/**
 * Only id and status lack defaults, so every caller must pass them, even as null. The rest default
 * to null, which default Gson settings leave out of the JSON. currentPosition and duration are
 * Doubles, and every other field is text.
 */
data class UserDataHubDetailRequest(
    @SerializedName("id") val id: String?,
    @SerializedName("status") val status: Boolean?,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("artist") val artist: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("station") val station: String? = null,
    @SerializedName("pushTag") val pushTag: String? = null,
    @SerializedName("entityId") val entityId: String? = null,
    @SerializedName("brandCode") val brandCode: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("videoUrl") val videoUrl: String? = null,
    @SerializedName("audioUrl") val audioUrl: String? = null,
    @SerializedName("contentUrl") val contentUrl: String? = null,
    @SerializedName("currentPosition") val currentPosition: Double? = null,
    @SerializedName("duration") val duration: Double? = null
)
