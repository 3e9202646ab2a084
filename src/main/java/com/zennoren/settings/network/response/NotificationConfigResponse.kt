/*
 * Gson model grouping two optional notification sections, news and games, each parsed as a
 * NotificationSectionResponse.
 */
package com.zennoren.settings.network.response

import com.google.gson.annotations.SerializedName

data class NotificationConfigResponse(
    @SerializedName("news") val news: NotificationSectionResponse?,
    @SerializedName("games") val games: NotificationSectionResponse?,
)
