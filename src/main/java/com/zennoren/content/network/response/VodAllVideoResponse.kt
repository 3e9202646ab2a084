/*
 * Wraps one page of video results, pairing the VodAllVideoDetail list with PagerResponse paging
 * data.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class VodAllVideoResponse(
        @SerializedName("results")
        val results: List<VodAllVideoDetail>?,
        @SerializedName("pager")
        val pager: PagerResponse?
)
