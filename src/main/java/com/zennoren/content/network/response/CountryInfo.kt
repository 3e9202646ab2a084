/*
 * Holds a country's ISO code, geoname id and names map, each null when its JSON key is absent.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class CountryInfo(
    @SerializedName("iso_code")
    val isoCode: String? = null,
    @SerializedName("geoname_id")
    val geonameId: Long? = null,
    @SerializedName("names")
    val names: Map<String, String>? = null
)
