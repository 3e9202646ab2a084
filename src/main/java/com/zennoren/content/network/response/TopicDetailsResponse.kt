/*
 * Gson model for a topic's detail record; every field is nullable and defaults to null, so absent
 * keys deserialize to null.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class TopicDetailsResponse(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("tid") val tid: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("landing_page") val landingPage: String? = null,
    @SerializedName("url") val url: String? = null
)
