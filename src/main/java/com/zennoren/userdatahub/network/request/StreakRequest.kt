/*
 * One entry for UserDataHubRequest.streaks. Every field is a nullable string except freezeConfig,
 * which nests FreezeConfigRequest, so times and days are sent as text.
 */
package com.zennoren.userdatahub.network.request

import com.google.gson.annotations.SerializedName

data class StreakRequest(
    @SerializedName("gameId") val gameId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("startDayOfWeek") val startDayOfWeek: String? = null,
    @SerializedName("freezeConfig") val freezeConfig: FreezeConfigRequest? = null
)
