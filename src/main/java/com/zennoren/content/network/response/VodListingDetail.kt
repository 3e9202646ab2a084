/*
 * Holds one listing entry parsed by Gson from JSON, mapping snake_case keys onto camelCase
 * properties.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its key is absent; the
 * hero_image key maps to image.
 */
data class VodListingDetail(
    @SerializedName("uuid")
    val uuid: String?,

    @SerializedName("tid")
    val tid: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("url_term")
    val urlTerm: String?,

    @SerializedName("hero_image")
    val image: MediaResponse?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("landing_page")
    val landingPage: String?,
)
