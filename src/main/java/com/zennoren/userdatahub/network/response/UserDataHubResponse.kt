package com.zennoren.userdatahub.network.response

import com.google.gson.annotations.SerializedName

/**
 * Same three lists as the request; a kind the reply does not carry stays null.
 */
data class UserDataHubResponse(
    @SerializedName("likes") val likes: List<UserDataHubDetailResponse>? = null,
    @SerializedName("history") val history: List<UserDataHubDetailResponse>? = null,
    @SerializedName("streaks") val streaks: List<StreakResponse>? = null,
)
