/*
 * Optional freeze settings nested in a streak request; by default Gson leaves null fields out.
 */
package com.zennoren.userdatahub.network.request

import com.google.gson.annotations.SerializedName

data class FreezeConfigRequest(
    @SerializedName("consecutiveThreshold") val consecutiveThreshold: Int? = null,
    @SerializedName("maxFreezeInventory") val maxFreezeInventory: Int? = null
)
