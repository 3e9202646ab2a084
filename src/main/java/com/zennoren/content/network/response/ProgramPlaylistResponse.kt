/*
 * Gson model of one page of a season's episodes. "results" becomes episodes and "pager" becomes
 * the four paging counters. episodes is nullable, so a page without a results key still parses.
 * Pager is declared non-null and its counters are plain Ints. The counters are taken as the server
 * sends them, and nothing here checks that they agree with the size of episodes.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * One page of a season's episodes.
 */
data class ProgramPlaylistResponse(
    @SerializedName("results")
    val episodes: List<EpisodeResponse>?,
    @SerializedName("pager")
    val pager: Pager
) {
    /**
     * Every property is nullable, so an episode that lacks any key still parses. duration stays
     * the raw string, and image reuses MediaResponse like the other program responses.
     */
    data class EpisodeResponse(
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("programme") val programme: ProgrammeResponse?,
        @SerializedName("name") val name: String?,
        @SerializedName("duration") val duration: String?,
        @SerializedName("program_link") val programLink: String?,
        @SerializedName("media_type") val mediaType: String?,
        @SerializedName("image") val image: MediaResponse?
    ) {
        /**
         * The programme an episode belongs to; each property defaults to null, so any subset of
         * keys is accepted.
         */
        data class ProgrammeResponse(
            @SerializedName("id") val id: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("type") val type: String? = null,
            @SerializedName("bundle") val bundle: String? = null,
            @SerializedName("uuid") val uuid: String? = null,
            @SerializedName("description") val description: String? = null
        )
    }

    /**
     * The property names differ from the keys: count maps to itemsCount, pages to pagesCount and
     * current_page to page.
     */
    data class Pager(
        @SerializedName("count") val itemsCount: Int,
        @SerializedName("pages") val pagesCount: Int,
        @SerializedName("items_per_page") val itemsPerPage: Int,
        @SerializedName("current_page") val page: Int
    )
}
