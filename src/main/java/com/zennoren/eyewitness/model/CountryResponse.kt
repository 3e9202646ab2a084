/*
 * Gson model of a reply carrying a success flag and a country payload.
 */
package com.zennoren.eyewitness.model

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("payload")
    val payload: PayloadCountry
)
