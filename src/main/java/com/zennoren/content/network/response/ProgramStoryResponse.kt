package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * One program of a term list; absent keys stay null.
 */
data class ProgramStoryResponse(
    @SerializedName("tid")
    val tid: String? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("image")
    val image: MediaResponse? = null
)
