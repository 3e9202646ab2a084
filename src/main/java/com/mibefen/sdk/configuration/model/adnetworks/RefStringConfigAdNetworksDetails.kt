package com.mibefen.sdk.configuration.model.adnetworks

import com.google.gson.annotations.SerializedName

/**
 * A string the SDK cuts out of an ad's data: found under [key] (or by the pattern [reg]) within
 * depth md, ml characters long where the reader cuts a fixed length.
 */
open class RefStringConfigAdNetworksDetails(
    @SerializedName("key") var key: String = "",
    @SerializedName("reg") var reg: String = "",
) : RefGenericConfigAdNetworksDetails()
