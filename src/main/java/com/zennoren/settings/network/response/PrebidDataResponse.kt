/*
 * Gson model for prebid settings: account id, host URL, a last-updated string and a Cna block.
 */
package com.zennoren.settings.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PrebidDataResponse(
    val cna: Cna,

    @SerializedName("lastUpdatedDate")
    @Expose
    val lastUpdatedDate: String?,

    @SerializedName("prebidaccountid")
    @Expose
    val prebidAccountid: String?,

    @SerializedName("prebidhosturl")
    @Expose
    val prebidHostURL: String?
)
