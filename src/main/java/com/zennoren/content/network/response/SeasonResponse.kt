/*
 * Gson model for a season entry; every field is nullable, so absent keys become null.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class SeasonResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?
)
