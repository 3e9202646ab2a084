/*
 * Gson model for one notification category. The JSON key enable maps to defaultEnabled, and every
 * field may be null.
 */
package com.zennoren.settings.network.response

import com.google.gson.annotations.SerializedName

data class NotificationCategoryResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("tid") val tid: String?,
    @SerializedName("enable") val defaultEnabled: Boolean?,
)
