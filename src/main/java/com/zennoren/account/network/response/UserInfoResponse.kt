/*
 * Gson model of the user info payload, used both as the decoded GET result and as the POST body in
 * UserInfoService. It nests cnarevamp, which holds bookmarks and four subscription lists that
 * share one Subscription shape. Every property is nullable with a null default, so keys missing
 * from the JSON stay null and a partial object can be built for sending.
 */
package com.zennoren.account.network.response

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("cnarevamp")
    val cnarevamp: Cnarevamp? = null
) {
    data class Cnarevamp(
        @SerializedName("bookmarks")
        val bookmarks: List<Bookmark>? = null,
        @SerializedName("subscriptions")
        val subscriptions: Subscriptions? = null
    ) {
        data class Bookmark(
            @SerializedName("path")
            val path: String? = null,
            @SerializedName("uuid")
            val uuid: String? = null,
            @SerializedName("entity_id")
            val entityId: String? = null,
            @SerializedName("isDeleted")
            val isDeleted: Boolean? = null,
            @SerializedName("name")
            val name: String? = null
        )

        data class Subscriptions(
            @SerializedName("topics")
            val topics: List<Subscription>? = null,
            @SerializedName("authors")
            val authors: List<Subscription>? = null,
            @SerializedName("video_programs")
            val videoPrograms: List<Subscription>? = null,
            @SerializedName("audio_programs")
            val audioPrograms: List<Subscription>? = null
        ) {
            data class Subscription(
                @SerializedName("uuid")
                val uuid: String? = null,
                @SerializedName("entity_id")
                val entityId: String? = null,
                @SerializedName("isDeleted")
                val isDeleted: Boolean? = null,
                @SerializedName("name")
                val name: String? = null,
                @SerializedName("createdDate")
                val createdDate: String? = null,
                @SerializedName("modifiedDate")
                val modifiedDate: String? = null
            )
        }
    }
}
