/*
 * Describes one stored season of a program: its ids, optional name and episode count, the page of
 * episodes and the paging details that came with them, and a master id. The companion object holds
 * the table and column names, and the nested types map JSON keys to Kotlin properties through
 * Gson's SerializedName.
 */
package com.zennoren.content.db.entity

import com.google.gson.annotations.SerializedName

data class SeasonEntity(
    val id: String,
    val programId: String,
    val seasonId: String,
    val name: String?,
    val episodeCount: Int?,
    val episodeList: EpisodeListEntity,
    val pager: PagerEntity,
    val masterId: String
) {
    /**
     * Column names are snake_case, while the matching properties are camelCase.
     */
    companion object {
        const val TABLE_NAME = "season"

        const val COL_ID = "id"
        const val COL_PROGRAM_ID = "program_id"
        const val COL_SEASON_ID = "season_id"
        const val COL_NAME = "name"
        const val COL_EPISODE_COUNT = "episode_count"
        const val COL_RESULTS = "results"
        const val COL_PAGER = "pager"
        const val COL_MASTER_ID = "master_id"
    }

    /**
     * Paging details for the episode list, with JSON keys renamed: for example, count becomes
     * totalItems and current_page becomes page.
     */
    data class PagerEntity(
        @SerializedName("count") val totalItems: Int,
        @SerializedName("pages") val pagesCount: Int,
        @SerializedName("items_per_page") val itemsPerPage: Int,
        @SerializedName("current_page") val page: Int
    )

    /**
     * Wraps the episode array found under the JSON key "results".
     */
    data class EpisodeListEntity(
        @SerializedName("results") val episodes: List<EpisodeEntity>
    )

    /**
     * Every field is nullable, so an episode object may leave out any key; audioInfoDetails keeps
     * audio_details_json as a raw string.
     */
    data class EpisodeEntity(
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("publishdate") val publishDate: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("programme") val programme: ProgrammeEntity?,
        @SerializedName("name") val name: String?,
        @SerializedName("duration") val duration: String?,
        @SerializedName("program_link") val programLink: String?,
        @SerializedName("media_type") val mediaType: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("audio_details_json") val audioInfoDetails: String?
    ) {
        /**
         * Each field defaults to null, so the constructor can be called with no arguments.
         */
        data class ProgrammeEntity(
            @SerializedName("id") val id: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("type") val type: String? = null,
            @SerializedName("bundle") val bundle: String? = null,
            @SerializedName("uuid") val uuid: String? = null,
            @SerializedName("description") val description: String? = null
        )
    }

}
