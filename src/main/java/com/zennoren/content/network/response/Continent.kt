/*
 * Holds a continent's code, numeric geoname id and names map, each null when missing.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class Continent(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("geoname_id")
    val geonameId: Long? = null,
    @SerializedName("names")
    val names: Map<String, String>? = null
)
