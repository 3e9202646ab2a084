/*
 * Gson model for a single podcast episode, with the audio_info_extra object parsed into
 * AudioInfoDetails.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * nid is the only non-nullable property; duration, episode and season are kept as raw JSON strings
 * rather than numbers, so any arithmetic on them needs parsing first.
 */
data class PodcastEpisodeResponse(
    @SerializedName("nid")
    val nid: String,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("publishdate")
    val publishDate: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("episode")
    val episode: String? = null,
    @SerializedName("season")
    val season: String? = null,
    @SerializedName("audio_info_extra")
    val audioInfoDetails: AudioInfoDetails? = null
)
