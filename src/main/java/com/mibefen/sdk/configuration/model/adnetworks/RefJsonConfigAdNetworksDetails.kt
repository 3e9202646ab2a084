package com.mibefen.sdk.configuration.model.adnetworks

import com.google.gson.annotations.SerializedName

/**
 * A JSON document inside an ad object: the class [me] holding it, the [keys] leading to it, the
 * search depth and [jsonMD], the depth within the JSON; [value] names the field read from it.
 */
open class RefJsonConfigAdNetworksDetails(
    @SerializedName("json_md") var jsonMD: Int = 0,
    @SerializedName("value") var value: String = "",
) : RefGenericConfigAdNetworksDetails()
