/*
 * Reads a nested country ISO code; both country and its code may be null.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class EditionCountryResponse(
    @SerializedName("country") val country: Country?
) {
    data class Country(
        @SerializedName("iso_code") val isoCode: String?
    )
}
