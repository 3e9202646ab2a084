/*
 * Gson models for the details of one audio episode: identity, publishing dates, media, episode and
 * season numbering, program and season info, ad flags and categories. The nested SeasonInfo and
 * Category types map the "season" object and each entry of the "category" list.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class AudioDetailsResponse(
    @SerializedName("nid") val nid: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("publishdate") val publishDate: String? = null,
    @SerializedName("lastupdated") val lastUpdated: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("image") val image: MediaResponse? = null,
    @SerializedName("brief") val brief: String? = null,
    @SerializedName("components") val components: List<ComponentResponse?>? = listOf(),
    @SerializedName("episodenumber") val episodeNumber: String?,
    @SerializedName("episodetitle") val episodeTitle: String?,
    @SerializedName("seasonnumber") val seasonNumber: String?,
    @SerializedName("audio") val audioInfo: AudioInfoResponse?,
    @SerializedName("program") val programInfo: ProgramInfoResponse?,
    @SerializedName("season") val seasonInfo: SeasonInfo?,
    @SerializedName("noAd") val noad: Boolean? = false,
    @SerializedName("schedule_date") val scheduleDate: String?,
    @SerializedName("prgads") val prgads: Boolean = false,
    @SerializedName("generate_image_for_mobile") val generateImageForMobile: Boolean? = false,
    @SerializedName("audio_info_extra") val audioInfoDetails: AudioInfoDetails? = null,
    @SerializedName("category") val categoryList: List<Category>? = null,

) {
    /**
     * The season reference nested under "season". Its display name is read from the inner "season"
     * key, not from "name".
     */
    data class SeasonInfo(
        @SerializedName("id") val id: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("season") val name: String?,
    )

    /**
     * One entry of the "category" list. Its id is declared non-nullable, unlike name and link.
     */
    data class Category(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
        @SerializedName("link") val link: String?
    )
}
