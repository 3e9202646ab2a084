/*
 * Holds the result of an IP-based location lookup, which Gson fills from JSON keys with the same
 * names as the fields. Every field is nullable, so a missing key simply leaves that field null.
 * Latitude and longitude arrive as strings rather than numbers. The originalData key holds a
 * nested object that is read into an OriginalData instance.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("source") val source: String? = null,
    @SerializedName("ipAddress") val ipAddress: String? = null,
    @SerializedName("ipVersion") val ipVersion: Int? = null,
    @SerializedName("timestamp") val timestamp: Long? = null,
    @SerializedName("originalData") val originalData: OriginalData? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("regionCode") val regionCode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("zip") val zip: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("timeZone") val timeZone: String? = null,
    @SerializedName("isEuCountry") val isEuCountry: Boolean? = null,
    @SerializedName("isGdprCountry") val isGdprCountry: Boolean? = null
)
