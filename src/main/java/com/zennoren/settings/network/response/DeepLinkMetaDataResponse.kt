/*
 * Gson model for the translate-path response. Every field is nullable and has a default, so a
 * missing key leaves that field unset.
 */
package com.zennoren.settings.network.response

import com.google.gson.annotations.SerializedName

data class DeepLinkMetaDataResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("absolute_path") val absolutePath: String? = null,
    @SerializedName("watch_program") val isWatchProgram: Boolean? = false
)
