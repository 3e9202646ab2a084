/*
 * Holds a program's detail payload as Gson maps it from JSON, with each property bound to the key
 * named in its @SerializedName. Images, components, seasons and audio extras are nested response
 * types, and SeasonResponse is declared inside this class for the seasons list.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only scheduleDate and imageData have no defaults, so Kotlin code building this directly must
 * pass both. The JSON keys noAd, audio_info_extra and img_extra differ from their property names.
 */
data class ProgramDetailsResponse(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("tid")
    val tid: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: MediaResponse? = null,
    @SerializedName("byline")
    val byline: List<String>? = null,
    @SerializedName("radio_station")
    val radioStation: List<String>? = null,
    @SerializedName("components")
    val components: List<ComponentResponse>? = null,
    @SerializedName("seasons")
    val seasons: List<SeasonResponse>? = emptyList(),
    @SerializedName("noAd")
    val noad: Boolean? = false,
    @SerializedName("schedule_date")
    val scheduleDate: String?,
    @SerializedName("prgads")
    val prgads: Boolean = false,
    @SerializedName("generate_image_for_mobile")
    val generateImageForMobile: Boolean? = false,
    @SerializedName("audio_info_extra")
    val audioInfoDetails: AudioInfoDetails? = null,
    @SerializedName("img_extra")
    val imageData: StoryResponse.ImageDataResponse?
) {
    /**
     * One entry of the seasons list. Every field is nullable and has no default, so all three must
     * be given when built in Kotlin.
     */
    data class SeasonResponse(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("episode_count")
        val episodeCount: Int?,
    )
}
