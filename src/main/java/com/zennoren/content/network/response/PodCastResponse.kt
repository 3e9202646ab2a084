/*
 * Gson model for one podcast record, with each JSON key mapped to a property and the nested image,
 * program and audio objects parsed into their own response types.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as raw strings from publishdate and lastupdated, unparsed here.
 */
data class PodCastResponse(
    @SerializedName("nid")
    val nid: String? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("title")
    val title: String?,
    @SerializedName("publishdate")
    val publishDate: String? = null,
    @SerializedName("lastupdated")
    val lastUpdated: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("image")
    val image: MediaResponse? = null,
    @SerializedName("program")
    val programInfo: ProgramInfoResponse? = null,
    @SerializedName("audio")
    val audioInfo: AudioInfoResponse? = null
)
