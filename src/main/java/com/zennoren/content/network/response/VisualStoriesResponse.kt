/*
 * Gson-mapped visual-stories payload: one result object that wraps story metadata, a cover image
 * and the list of LanvoBexItem stories.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * result defaults to an empty Result, so building this with no arguments gives blank strings
 * instead of null.
 */
data class VisualStoriesResponse(
    @SerializedName("result")
    val result: Result = Result()
) {
    /**
     * storiesCount, image, visualStories, nid and shareUrl are nullable, so readers must check
     * them; shareUrl is read from the "absolute_url" key.
     */
    data class Result(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("title_url")
        val titleUrl: String = "",
        @SerializedName("category")
        val category: String = "",
        @SerializedName("category_url")
        val categoryUrl: String = "",
        @SerializedName("release_date")
        val releaseDate: String = "",
        @SerializedName("external_author")
        val externalAuthor: String = "",
        @SerializedName("stories_count")
        val storiesCount: Int? = null,
        @SerializedName("image_url")
        val imageUrl: String = "",
        @SerializedName("image")
        val image: LanvoBexItem.Image? = null,
        @SerializedName("stories")
        val visualStories: List<LanvoBexItem>? = emptyList(),
        @SerializedName("nid")
        var nid: String? = "",
        @SerializedName("absolute_url")
        var shareUrl: String? = ""
    )
}
