/*
 * Gson model of a location payload whose fields may all be null.
 */
package com.zennoren.eyewitness.model

import com.google.gson.annotations.SerializedName

data class PayloadLocation(
    @SerializedName("formattedAddress")
    val formattedAddress: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("country")
    val country: String?
) {
    /**
     * Prefers formattedAddress; otherwise returns country, or an empty string when both are null.
     */
    fun getFullAddress(): String {
        return formattedAddress ?: ("" + (country ?: ""))
    }
}
