/*
 * Holds the country_code JSON field as a string, defaulting to empty.
 */
package com.valnedor.reusablecodes.agesignal.network.model

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("country_code")
    val countryCode: String = "",
)
