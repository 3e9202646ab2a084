/*
 * Gson maps an author record from JSON by its SerializedName keys; nid is the only non-null
 * property, and every other property defaults to null.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

class AuthorResponse(
    @SerializedName("nid") val nid: String,
    @SerializedName("title") val authorName: String? = null,
    @SerializedName("image") val heroMedia: MediaResponse? = null,
    @SerializedName("lastupdated") val lastUpdated: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("short_description") val shortDescription: String? = null,
    @SerializedName("accounts") val socialAccounts: List<SocialAccountResponse>? = null
) {

    /**
     * One element of the accounts array, pairing a social value with its link.
     */
    class SocialAccountResponse(
        @SerializedName("social") val social: String? = null,
        @SerializedName("link") val link: String? = null
    )
}
