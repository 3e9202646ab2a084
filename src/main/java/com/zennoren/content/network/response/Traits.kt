/*
 * Gson model holding an IP address and network label, both nullable.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class Traits(
    @SerializedName("ip_address") val ipAddress: String? = null,
    @SerializedName("network") val network: String? = null
)
