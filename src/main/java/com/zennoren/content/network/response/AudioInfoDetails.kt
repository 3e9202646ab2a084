/*
 * Holds the parsed JSON for one audio item with its program and presenters, as read by Gson. Each
 * property is nullable, so missing keys leave null. SerializedName maps the JSON keys onto the
 * camelCase property names.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Each of the three sections is optional, so callers must handle any one of them being null.
 */
data class AudioInfoDetails(
    @SerializedName("program_info") val programInfo: ProgramInfo? = null,
    @SerializedName("audio_info") val audioInfo: AudioInfo? = null,
    @SerializedName("presenter_info") val presenterInfo: List<PresenterInfo>? = null
) {
    data class ProgramInfo(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("program_url") val programURL: String? = null,
        @SerializedName("desc") val desc: String? = null
    )

    /**
     * durationSeconds stays a String, so callers must parse it themselves. The last three
     * properties have no SerializedName and no default, so Gson reads them under their field
     * names.
     */
    data class AudioInfo(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("audio_url") val audioURL: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("durationseconds") val durationSeconds: String? = null,
        @SerializedName("embedurl") val embedURL: String? = null,
        @SerializedName("chapter_markers") val chapterMarkers: String? = null,
        @SerializedName("imageuri") val imageURI: String? = null,
        @SerializedName("programid") val programID: String? = null,
        val episodeId: String?,
        val episodeShareUrl: String?,
        val episodeUUID: String?
    )

    /**
     * imgExtra reuses StoryResponse's image type, so changes to that type also change how
     * presenter images parse.
     */
    data class PresenterInfo(
        @SerializedName("id") val id: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("image_url") val imageURL: String? = null,
        @SerializedName("img_extra") val imgExtra: StoryResponse.ImageDataResponse? = null
    )

}
