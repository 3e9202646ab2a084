package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * One programme of a TV listing. Only guid is required; every other key may be absent.
 */
data class Programme(
    @SerializedName("guid") val guid: String,
    @SerializedName("scheduleDate") val scheduleDate: String?,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("episode") val episode: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("artistes") val artistes: String?,
    @SerializedName("masterRefKey") val masterRefKey: String?
)
