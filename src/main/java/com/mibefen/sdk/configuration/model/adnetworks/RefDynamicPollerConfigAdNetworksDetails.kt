package com.mibefen.sdk.configuration.model.adnetworks

import com.google.gson.annotations.SerializedName

/**
 * A lookup repeated while an ad loads its content: every [interval] ms, at most [retries] times.
 */
open class RefDynamicPollerConfigAdNetworksDetails(
    @SerializedName("interval") var interval: Long = 0,
    @SerializedName("retries") var retries: Int = 0,
) : RefGenericConfigAdNetworksDetails()
