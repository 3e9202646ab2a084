/*
 * Maps one JSON item to Kotlin properties through Gson. The @SerializedName keys stand in for the
 * property names. The "field_media" object is decoded into the nested LanvoBexMedia, and Image
 * holds its Attributes under the "#attributes" key.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson uses it,
 * so a key missing from the JSON keeps its default, for example "" for parentId or null for
 * credit.
 */
data class LanvoBexItem(
    @SerializedName("pid")
    val frameId: String? = null,
    @SerializedName("frame_title")
    val title: String? = null,
    @SerializedName("field_media")
    val media: LanvoBexMedia? = null,
    @SerializedName("parent_id")
    var parentId: String = "",
    @SerializedName("share_url")
    var shareUrl: String = "",
    @SerializedName("date_posted")
    var datePosted: String = "",
    @SerializedName("author_credit")
    var authorCredit: String = "",
    @SerializedName("credit")
    val credit: String? = null
) {

    data class LanvoBexMedia(
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("field_description")
        val description: String? = null,
        @SerializedName("field_image")
        val imageUrl: String? = null
    )

    data class Attributes(
        @SerializedName("alt")
        val alt: String? = null,
        @SerializedName("title")
        val title: String? = null
    )

    /**
     * These keys begin with "#", and Gson matches them exactly as written, including the "#" sign.
     */
    data class Image(
        @SerializedName("#theme")
        val theme: String? = null,
        @SerializedName("#attributes")
        val attributes: Attributes? = null,
        @SerializedName("#responsive_image_style_id")
        val responsiveImageStyleId: String? = null,
        @SerializedName("#uri")
        val uri: String? = null,
        @SerializedName("#media_status")
        val mediaStatus: Boolean? = null
    )
}
