/*
 * One page of programs: the "results" list and its pager, either possibly null.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class ProgramWrapper(
    @SerializedName("results")
    val data: List<ProgramStoryResponse>?,
    @SerializedName("pager")
    val pager: PagerResponse?
)
