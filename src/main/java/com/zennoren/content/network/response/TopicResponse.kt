/*
 * Gson model for a topic, whose fields are non-null in Kotlin, which Gson does not enforce.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class TopicResponse(
    @SerializedName("tid") val tid: String,
    @SerializedName("type") val type: String,
    @SerializedName("show_name") val showName: String,
    @SerializedName("uuid") val uuid: String
)
