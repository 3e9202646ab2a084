/*
 * Body sent by createOrUpdatePreference; each of its three lists is optional and defaults to null.
 */
package com.zennoren.userdatahub.network.request

import com.google.gson.annotations.SerializedName

data class UserDataHubRequest(
    @SerializedName("likes") val likes: List<UserDataHubDetailRequest>? = null,
    @SerializedName("history") val history: List<UserDataHubDetailRequest>? = null,
    @SerializedName("streaks") val streaks: List<StreakRequest>? = null,
)
