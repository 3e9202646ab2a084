/*
 * Gson model of a location lookup result: continent, country, registered country, traits and a
 * maxmind block, each nullable with a null default.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class OriginalData(
    @SerializedName("continent")
    val continent: Continent? = null,
    @SerializedName("country")
    val country: CountryInfo? = null,
    @SerializedName("maxmind")
    val maxmind: Maxmind? = null,
    @SerializedName("registered_country")
    val registeredCountry: CountryInfo? = null,
    @SerializedName("traits")
    val traits: Traits? = null,
)
