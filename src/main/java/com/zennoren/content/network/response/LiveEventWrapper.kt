/*
 * Reads the JSON data key into a LiveEventDataResponse, left null if absent.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class LiveEventWrapper(
    @SerializedName("data") val data: LiveEventDataResponse? = null
)
