/*
 * Holds one Gson-parsed page of listing results plus its pager metadata; either field may be null.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class VodListingResponse(
    @SerializedName("results")
    val results: List<VodListingDetail>?,

    @SerializedName("pager")
    val pager: PagerResponse?
)
