/*
 * Holds one video entry decoded by Gson. Each field is nullable and read from a snake_case JSON
 * key, and the image is nested as a MediaResponse.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so a key missing from the JSON leaves that field null.
 */
data class VodAllVideoDetail(
    @SerializedName("nid")
    val nid: String?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("release_date")
    val releaseDate: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("category_url")
    val categoryUrl: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("image")
    val image: MediaResponse?
)
