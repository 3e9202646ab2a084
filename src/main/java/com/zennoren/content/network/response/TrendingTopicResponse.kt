/*
 * Gson-mapped model for one trending topic, binding JSON keys such as "tid" to the Kotlin property
 * names.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only id and source have non-null types; landingPage and tag default to null when the object is
 * built in Kotlin.
 */
data class TrendingTopicResponse(
        @SerializedName("tid")
        val id: String,
        @SerializedName("name")
        var name: String?,
        @SerializedName("link")
        val link: String?,
        @SerializedName("uuid")
        val uuid: String?,
        @SerializedName("landing_page")
        val landingPage: String? = null,
        @SerializedName("tag")
        val tag: String? = null,
        @SerializedName("source")
        val source: String
)
