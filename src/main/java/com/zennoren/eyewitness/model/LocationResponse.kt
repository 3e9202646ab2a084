/*
 * Gson model of a reply carrying a success flag and a location payload.
 */
package com.zennoren.eyewitness.model

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("payload")
    val payload: PayloadLocation
)
