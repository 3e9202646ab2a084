/*
 * Gson model for one notification section from the config endpoint. Every field is nullable, so
 * callers must handle values that are absent.
 */
package com.zennoren.settings.network.response

import com.google.gson.annotations.SerializedName

data class NotificationSectionResponse(
    @SerializedName("parent_id") val parentId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("category_header") val categoryHeader: String?,
    val categories: List<NotificationCategoryResponse>?,
)
