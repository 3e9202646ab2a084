/*
 * Holds the whitelist_countries JSON field as one string.
 */
package com.valnedor.reusablecodes.agesignal.network.model

import com.google.gson.annotations.SerializedName

data class AppsConfig(
    @SerializedName("whitelist_countries")
    val whiteListCountries: String = "",
)
